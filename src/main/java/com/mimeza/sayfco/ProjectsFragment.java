/*
 * Shows a two-page ViewFlipper: page 0 lists the projects parsed from the projects JSON file into
 * Constants.projectsList, and page 1 shows one project's details. refreshProjects cancels image
 * work, shows row loaders and starts a ProjectsRetriever, which rewrites the JSON file and then
 * calls initProjects and downloadProjectsPhotos. Images download one project at a time:
 * downloadProjectsPhotos starts a downloader for the first queued project that needs an update,
 * and finishedProjectDownloads saves that project's flag, drops it from the queue and calls
 * downloadProjectsPhotos again. The current page, selected project and list scroll position are
 * saved and restored across recreation.
 */
package com.mimeza.sayfco;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONArray;

public class ProjectsFragment extends Fragment
{
	/**
	 * Assigned in onStart, so showProjectView, initProjects and refreshProjects depend on onStart
	 * having run first.
	 */
	private MainActivity 		mainActivity;
	private View 				V;
	private ListView 			lv_projects;
	private ImageButton 		btn_back, btn_viewgal, btn_viewloc;
	private ViewFlipper 		VF;
	private TextView 			tv_pageinfo, tv_pagetitle, tv_projectTitle, tv_projectDescription;
	private ImageView 			iv_projectImg, iv_projectLogo;
	private Bundle 				savedBundle;
	private ProjectsRetriever 	projectsRetriever;
	/**
	 * Queue of projects still waiting for image downloads. Null means the next
	 * downloadProjectsPhotos call rebuilds it from Constants.projectsList.
	 */
	private ArrayList<Project> 	projectsToDownload;
	private Project 			project;
	/**
	 * Downloaders started by downloadProjectsPhotos, which adds at most one per call. Entries are
	 * removed when they finish and cancelled in refreshProjects.
	 */
	private ArrayList<ProjectImagesDownloader> downloaderTasks;
	
	/**
	 * Child indexes of the ViewFlipper; the current one is also what gets saved under
	 * "CURRENT_VIEW".
	 */
	private final int 	PROJECTS_VIEW 		= 0;
	private final int 	PROJECT_VIEW 		= 1;
	private int 		CURRENT_VIEW 		= PROJECTS_VIEW;
	/**
	 * PROJECT_POS indexes Constants.projectsList; LV_POS and LV_TOP are the first visible row and
	 * its pixel offset, used to restore the list scroll.
	 */
	private int 		PROJECT_POS;
	private int 		LV_POS;
	private int 		LV_TOP;
	
	// Lets make a listener to get clicks on each individual 
	// listview item.. 
	private AdapterView.OnItemClickListener ProjectListItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> AV, View v, final int position, long id) 
		{
			showProjectView(position);
		}
	};
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// With no container the fragment has no UI, so none of the view fields are set.
		if (container == null) {
			return null;
		}
		
		V = inflater.inflate(R.layout.projects, container, false);
		VF = (ViewFlipper)V.findViewById(R.id.VF_projects);

		Typeface tfEco 	= Typeface.createFromAsset(getActivity().getAssets(), Constants.kFontNameEconomica);
		Typeface tfOSR 	= Typeface.createFromAsset(getActivity().getAssets(), Constants.kFontNameOSR);
		
		tv_pagetitle 	= (TextView)V.findViewById(R.id.tv_projectspagetitle);
		tv_pagetitle.setTypeface(tfEco);
		
		tv_pageinfo = (TextView)V.findViewById(R.id.tv_projectspageinfo);
		tv_pageinfo.setTypeface(tfOSR);
		
		lv_projects = (ListView)V.findViewById(R.id.lv_projects);
		lv_projects.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		btn_back 	= (ImageButton)V.findViewById(R.id.btn_projectBack);
		btn_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{	
				// Re-parses the file before showing the list, so flag changes written by
				// finishedProjectDownloads appear in the rows.
				initProjects();
				showProjectsView();
			}
		});
		
		btn_viewgal	= (ImageButton)V.findViewById(R.id.btn_viewphotos);
		btn_viewloc	= (ImageButton)V.findViewById(R.id.btn_viewloc);
		
		downloaderTasks = new ArrayList<ProjectImagesDownloader>();
		
		// Kept until onResume, which restores the page only after the views exist.
		savedBundle = savedInstanceState;
		
		return V;
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();

		// The hosting activity must be a MainActivity or this cast throws.
		mainActivity = ((MainActivity)getActivity());
		SharedPreferences settings 	= mainActivity.getSharedPreferences(Constants.PREFS_FILE, 0);
		// The flag is false until refreshProjects first runs, so the activity is asked to refresh
		// only on the very first start.
		boolean pou = settings.getBoolean(Constants.PREF_ProjectsUpdatedOnce, false);
		if (!pou)
		{
			mainActivity.refreshProjects(null);
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Example: a saved CURRENT_VIEW of 1 with PROJECT_POS 3 reopens the detail page of the
		// fourth project.
		if (savedBundle != null)
		{
			int vfPos 			= savedBundle.getInt("CURRENT_VIEW");
			int projectPos 		= savedBundle.getInt("PROJECT_POS");
			LV_POS = savedBundle.getInt("LV_POS");
			LV_TOP = savedBundle.getInt("LV_TOP");
			
            if (vfPos == PROJECT_VIEW)
            {	
            	// The detail path skips initProjects and reads Constants.projectsList as it
            	// already stands.
            	showProjectView(projectPos);
            }
            else if (vfPos == PROJECTS_VIEW)
            {
            	initProjects();
            	showProjectsView();
            }
		}
		else
		{
			initProjects();
        	showProjectsView();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		// The scroll position is captured here rather than reused, because the list may have
		// scrolled since the last capture.
		savedInstanceState.putInt("CURRENT_VIEW"		, CURRENT_VIEW);
		savedInstanceState.putInt("PROJECT_POS"			, PROJECT_POS);
		LV_POS = lv_projects.getFirstVisiblePosition();  
		View v = lv_projects.getChildAt(0);
		// The first child's top is its offset within the list. A row scrolled 40 px off the top
		// gives -40, which setSelectionFromTop later restores.
		LV_TOP = (v == null) ? 0 : v.getTop();
		savedInstanceState.putInt("LV_POS"				, LV_POS);
		savedInstanceState.putInt("LV_TOP"				, LV_TOP);
	}

	/**
	 * Hides the custom menu and the tab widget so the detail page fills the screen, then records
	 * the list scroll for the return trip.
	 */
	private void showProjectView(int pos)
	{
		CURRENT_VIEW				= PROJECT_VIEW;
		PROJECT_POS 				= pos;
		TabHost th 					= mainActivity.mTabHost;
		
		mainActivity.custom_menu.setVisibility(View.GONE);
		th.getTabWidget().setVisibility(View.GONE);
		
		VF.setDisplayedChild(PROJECT_VIEW);
		
		loadProject(PROJECT_POS);
		
		LV_POS = lv_projects.getFirstVisiblePosition();  
		View v = lv_projects.getChildAt(0);
		LV_TOP = (v == null) ? 0 : v.getTop();
		
	}
	
	/**
	 * Undoes what showProjectView hides and scrolls the list back to the stored LV_POS and LV_TOP.
	 */
	private void showProjectsView()
	{
		CURRENT_VIEW				= PROJECTS_VIEW;
		MainActivity ma 			= ((MainActivity)getActivity());
		ma.showView(2);
		TabHost th 					= ma.mTabHost;
		
		ma.custom_menu.setVisibility(View.VISIBLE);
		th.getTabWidget().setVisibility(View.VISIBLE);
		
		VF.setDisplayedChild(PROJECTS_VIEW);
		
		lv_projects.setSelectionFromTop(LV_POS, LV_TOP);  
	}
	
	/**
	 * Parses the projects file on each call and replaces the shared Constants.projectsList with
	 * the result.
	 */
	public void initProjects()
	{
		Context ctxt = getActivity().getBaseContext();
		
		JSONProjectsParser jsonParser  	= new JSONProjectsParser(ctxt, Constants.kProjectsFileName);
		Constants.projectsList	 		= jsonParser.projectsList;
		
		// When parsing yields null, the list keeps its previous adapter.
		if (Constants.projectsList != null)
		{
			// The adapter receives an array snapshot, so later changes to the list's size are not
			// reflected until initProjects runs again.
			lv_projects.setAdapter(new ProjectsListItemAdapter(mainActivity, Constants.projectsList.toArray()));
			lv_projects.setOnItemClickListener(ProjectListItemClickListener);
		}
	}
	
	
	private void loadProject(int pos)
	{
		tv_projectTitle 		= (TextView)V.findViewById(R.id.projectName);
		tv_projectDescription 	= (TextView)V.findViewById(R.id.projectDescription);
		iv_projectImg			= (ImageView)V.findViewById(R.id.projectImg);
		iv_projectLogo			= (ImageView)V.findViewById(R.id.projectLogo);
		
		final int projectIndex 	= pos;
		// pos must be a valid index into Constants.projectsList.
		project = Constants.projectsList.get(projectIndex);

		tv_projectTitle.setText(project.getName());
		tv_projectDescription.setText(Html.fromHtml(project.getFullDescription()));
		tv_projectDescription.setMovementMethod(new ScrollingMovementMethod());
		
		String imageFilePath = Constants.appPath + project.getImageFileName();
		loadDrawableFilePathForImageView(imageFilePath, iv_projectImg);
		
		String logoFilePath = Constants.logosPath + project.getLogoFileName();
		loadDrawableFilePathForImageView(logoFilePath, iv_projectLogo);
		
		// Hidden first because the same button is reused across projects; it is shown again only
		// when this project has at least one photo.
		btn_viewgal.setVisibility(View.GONE);
		String[] photos = project.getPhotos();
		if (photos != null && photos.length > 0)
		{
			btn_viewgal.setVisibility(View.VISIBLE);
			btn_viewgal.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					FragmentManager fm 		= getFragmentManager();
					FragmentTransaction ft 	= fm.beginTransaction();
					PhotoViewFragment photoViewFragment 	= new PhotoViewFragment();
					// transfer the data to the arguments of photoViewFragment 
					Bundle arguments = new Bundle();
					// Only the index is passed, not the Project itself.
					arguments.putInt("projectIndex", projectIndex);
					photoViewFragment.setArguments(arguments);
					ft.add(R.id.photoview_container , photoViewFragment);
					ft.commit();
				}
			});
		}
		
		btn_viewloc.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				Intent intent = new Intent(getActivity().getBaseContext(), LocationActivity.class);
				Bundle extras = new Bundle();
				// Reads the field when clicked, which is the project most recently loaded.
				extras.putString("projectName", project.getName());
				extras.putString("latitude", project.getLatitude());
				extras.putString("longitude", project.getLongitude());
				intent.putExtras(extras);
			    startActivity(intent);
			}
		});
	}
	
	/**
	 * A missing file leaves the ImageView showing whatever it displayed before.
	 */
	private void loadDrawableFilePathForImageView(String filePath, ImageView iv)
	{
		File file = new File(filePath);
		
		if (file.exists())
		{
			iv.setImageDrawable(Drawable.createFromPath(filePath));
		}
	}
	
	/**
	 * Order: persist the once-updated flag, drop the queue, cancel and forget running downloaders,
	 * show row loaders, cancel any earlier retriever, then start a new one.
	 */
	public void refreshProjects()
	{	
		SharedPreferences settings 	= mainActivity.getSharedPreferences(Constants.PREFS_FILE, 0);
		SharedPreferences.Editor editor 	= settings.edit();
	    editor.putBoolean(Constants.PREF_ProjectsUpdatedOnce, true);
	    editor.commit();
	    
	    if (projectsToDownload != null)
		{
    		projectsToDownload.clear();	
		}
	    
		projectsToDownload 	= null;
		
		if (downloaderTasks.size() > 0)
		{
			for (int i = 0; i < downloaderTasks.size(); i++)
			{
				ProjectImagesDownloader pidl = downloaderTasks.get(i);
				pidl.cancelDownloads();
			}
		}
		downloaderTasks.clear();
		
		// The adapter is null until initProjects has set one.
		ProjectsListItemAdapter plia = (ProjectsListItemAdapter)lv_projects.getAdapter();	
		if (plia != null)
		{
			plia.showLoader();
		}
		
		// cancel(true) also interrupts the earlier retriever's background thread if it is running.
		if (projectsRetriever != null) 
		{
			projectsRetriever.cancel(true);
		}
		
		projectsRetriever = new ProjectsRetriever(mainActivity, this);
		projectsRetriever.execute();
	}
	
	/**
	 * Maps the screen density to a folder name. Any density not listed, such as xxhdpi, keeps the
	 * default "hdpi/".
	 */
	private String getDeviceScreenDensity()
	{
		String dpi = "hdpi/";
		DisplayMetrics metrics = new DisplayMetrics();
		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		switch(metrics.densityDpi)
		{
			case DisplayMetrics.DENSITY_HIGH:
				dpi = "hdpi/";
				break;
			case DisplayMetrics.DENSITY_LOW:
				dpi = "ldpi/";
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				dpi = "mdpi/";
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				dpi = "xhdpi/";
				break;
		}
		
		return dpi;
	}
	
	/**
	 * Masks the size bits of screenLayout; undefined or normal sizes both return "normal/".
	 */
	private String getDeviceSize()
	{
		String size = "normal/";
		
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
		{
			size = "small/";
		}
		else if ((getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
		{
		    size = "large/";
		}
		else if ((getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
		{
		    size = "xlarge/";
		}
		
		return size;		
	}
	
	/**
	 * Handles one project per call, and the chain continues through finishedProjectDownloads. When
	 * no queued project needs an update, nothing starts.
	 */
	protected void downloadProjectsPhotos()
	{	
		String dpi 		= getDeviceScreenDensity();
		
		// The projects to download are those of the list that the last retrieval loaded.
		if (projectsToDownload == null)
		{
			// A copy, so removing finished projects from the queue leaves the shared list intact.
			projectsToDownload = new ArrayList<Project>(Constants.projectsList);
		}
		
		// Queue the image downloads of the first project that
		// has its 'need update' flag on, then start the queued downloader.
		
		for (int i = 0; i < projectsToDownload.size(); ++i)
		{
			Project P = projectsToDownload.get(i);
			Log.i(Constants.TAG, "P " + P.getID() + " needs update:" + P.needsUpdate());
			
			if (!P.needsUpdate())
			{
				continue;
			}
			
			String thumbName 	= P.getThumbnailFileName();
			String logoName 	= P.getLogoFileName();
			String imageName 	= P.getImageFileName();
			
			ProjectImagesDownloader pidl = new ProjectImagesDownloader(this, P);
			// Each file is queued only if its name resolves inside the target folder. Null names
			// pass the check.
			if (isInsideFolder(Constants.thumbsPath, thumbName))
			{
				// Remote folder is the base URL plus "thumbs/" and the density, for example
				// "thumbs/xhdpi/"; the full-size image uses the density folder directly.
				pidl.addDownloadTask(Constants.kSayfcoAppANDImagesWebURL + "thumbs/" 	+ dpi, Constants.thumbsPath	, thumbName);
			}
			if (isInsideFolder(Constants.logosPath, logoName))
			{
				pidl.addDownloadTask(Constants.kSayfcoAppANDImagesWebURL + "logos/" 	+ dpi, Constants.logosPath	, logoName);
			}
			if (isInsideFolder(Constants.appPath, imageName))
			{
				pidl.addDownloadTask(Constants.kSayfcoAppANDImagesWebURL 		+ dpi, Constants.appPath	, imageName);
			}
			
			// Each project's photos go into a subfolder named after its ID, created here if it
			// does not exist.
			File dir 		= new File(Constants.projectsPath + P.getID() + "/");
			boolean dirExists = false;
			
			// An ID that resolves outside the projects folder skips the photos, but the thumb,
			// logo and image tasks queued above are kept.
			if (!isInsideFolder(Constants.projectsPath, P.getID()))
			{
				Log.i(Constants.TAG, "ProjectsFragment Skipping dir outside projects folder:" + dir.getPath());
			}
			else if (!dir.exists())
			{
				if (!dir.mkdir())
				{
					Log.i(Constants.TAG, "ProjectsFragment Could not create dir:" + dir.getPath());
				}
				else
				{
					dirExists = true;
				}
			}
			else
			{
				dirExists = true;
			}
			
			if (dirExists)
			{
				String[] photos = P.getPhotos();
				for (int p = 0; p < photos.length; ++p)
				{
					String photo = photos[p];
					if (!isInsideFolder(Constants.projectsPath + P.getID() + "/", photo))
					{
						continue;
					}
					pidl.addDownloadTask(Constants.kSayfcoAppANDImagesWebURL + "project_photos/" + P.getID() + "/", 
										 Constants.projectsPath + P.getID() + "/", photo);
				}
			}
			
			// The loop stops at the first project needing an update, so one downloader is added
			// per call.
			downloaderTasks.add(pidl);
			break;
		}
		
		// Starts the first downloader in the list; later ones start only after a finish triggers
		// another call.
		if (downloaderTasks.size() > 0)
		{
			ProjectImagesDownloader pidl = downloaderTasks.get(0);
			pidl.startDownloads();
		}
	}
	
	/**
	 * Compares canonical paths, so ".." segments and symlinks are resolved before the check.
	 */
	private boolean isInsideFolder(String baseDir, String name)
	{
		if (name == null)
		{
			return true;
		}
		try
		{
			File base 	= new File(baseDir).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			// Example: with base /a/b, the name "../c" resolves to /a/c and is rejected. The added
			// separator also stops /a/bc from counting as inside /a/b.
			return target.equals(base) || target.getPath().startsWith(base.getPath() + File.separator);
		}
		catch (IOException e)
		{
			// A path that cannot be resolved is treated as outside the folder.
			return false;
		}
	}
	
	/**
	 * The project's update flag is set to someImagesNull, so a project with missing images is
	 * retried on a later pass.
	 */
	public void finishedProjectDownloads(ProjectImagesDownloader pidl, Project p, boolean someImagesNull)
	{
		Log.i(Constants.TAG, "Finished Project " + p.getName() + " Downloads");
		
		downloaderTasks.remove(pidl);
		
		// Store the update flag of the projects back into the projects.json file.
		
		JSONArray jsonArray = new JSONArray();
		for (int j = 0; j < Constants.projectsList.size(); j++)
		{
			Project newP = Constants.projectsList.get(j);	
			if (newP.getID().equals(p.getID()))
			{
				// Only the finished project's flag changes, but every project is serialised,
				// because the whole file is rewritten.
				newP.setUpdate(someImagesNull);
			}
			jsonArray.put(newP.getJSONObject());
		}
		try {
			// Overwrites the projects file; the row adapter is refreshed only when the write
			// succeeds.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(new File(Constants.appPath + Constants.kProjectsFileName)));
			try {
				outputStreamWriter.write(jsonArray.toString());
			} finally {
				outputStreamWriter.close();
			}
			
			ProjectsListItemAdapter lv_projects_adapter = (ProjectsListItemAdapter)lv_projects.getAdapter();
			lv_projects_adapter.notifyDataSetChanged(); 
		}
		catch (IOException e)
		{
			Log.e("Exception", "projects.json write failed: " + e.toString());
		}
		
		// Removing the project from the queue stops the next call from picking it again, even if
		// its flag is still on.
		projectsToDownload.remove(p);
		downloadProjectsPhotos();
		
	}
}
