/*
 * Shows one project's photos as screen-wide pages in a horizontal scroll view and keeps a "(n out
 * of total)" counter in step. The project is taken from the shared Constants.projectsList at the
 * index in the fragment's arguments. Each photo is loaded from that project's folder under
 * Constants.projectsPath. A touch listener snaps the scroll to the nearest page when a drag ends,
 * and the back button removes this fragment from its activity.
 */
package com.mimeza.sayfco;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public class PhotoViewFragment extends Fragment {
	private View V; //View returned by inflater

	private Project project;
	private String[] photos;

	private TextView tv_photocount;
	private HorizontalScrollView SV;
	private ImageButton btn_back;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		if (container == null) return null;

		V = inflater.inflate(R.layout.photos, container, false);


		LinearLayout SL = (LinearLayout)V.findViewById(R.id.scrollLayout);

		Typeface tfEco = Typeface.createFromAsset(getActivity().getAssets(), Constants.kFontNameEconomica);

		tv_photocount = (TextView) V.findViewById(R.id.tv_photocount);
		tv_photocount.setTypeface(tfEco);

		// The fragment is kept in a local because inside the click listener, this refers to the
		// listener.
		final PhotoViewFragment fragment = this;
		btn_back = (ImageButton) V.findViewById(R.id.btn_galBack);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
			}
		});

		// Without arguments, no pages are added and the touch listener is never attached.
		Bundle extras = getArguments();
		if (extras !=null) {
			// getInt returns 0 when the key is absent, which selects the first project.
			int projectIndex = extras.getInt("projectIndex");
			project = Constants.projectsList.get(projectIndex);
			
			Display display = getActivity().getWindowManager().getDefaultDisplay();
		    Point size = new Point();
		    display.getSize(size);
		    // This width is used for every page, so one photo fills the screen horizontally.
		    int screenWidth = size.x;

			photos = project.getPhotos();

			for (int p=0; p<photos.length; ++p) {
				String photo = photos[p];

				ImageView iv;

				LayoutInflater photoInflater = (LayoutInflater) SL.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				// The row is inflated against SL without being attached, so its layout params are
				// LinearLayout ones and can be copied below.
				LinearLayout LL = (LinearLayout)photoInflater.inflate(R.layout.photo, SL, false);
				
				//Set the width of the linear layout
				LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(LL.getLayoutParams());
			    LLParams.width = screenWidth;
			    LL.setLayoutParams(LLParams);
			    
				iv = (ImageView)LL.findViewById(R.id.photoimg);
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				
				// The path is projectsPath, then the project id, a slash and the file name; for
				// example, id "7" and "a.jpg" give projectsPath followed by "7/a.jpg".
				String photoPath = Constants.projectsPath + project.getID() +"/"+ photo;
				
				// A missing file still adds an empty page, so the page positions and the counter's
				// total match the photos array.
				if (new File(photoPath).exists())
					iv.setImageDrawable(Drawable.createFromPath(photoPath));
				else
					Log.i("SayfcoPhotoViewFragment photo does not exist:", photoPath);

				SL.addView(LL);
			}
			
			tv_photocount.setText("(1 out of "+ photos.length +")");
			
			SV = (HorizontalScrollView)V.findViewById(R.id.imageScroll);
			SV.setOnTouchListener(scrolling);
		}
		return V;
	}
	//Snaps the scroll view to the nearest photo when a touch ends
	private View.OnTouchListener scrolling = new View.OnTouchListener(){
		public boolean onTouch(View v, MotionEvent event){
			if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
				int scrollX = SV.getScrollX();
				int itemWidth = SV.getMeasuredWidth();
				// The page is rounded to the nearest multiple of the view's width. With a width of
				// 1080 and scrollX of 1700, (1700+540)/1080 = 2, so the view scrolls to 2160 and
				// the counter shows "(3 out of n)". This assumes pages as wide as the scroll view.
				int activePage = ((scrollX + (itemWidth/2))/itemWidth);
				int scrollTo = activePage *itemWidth;
				SV.smoothScrollTo(scrollTo, 0);
				
				tv_photocount.setText("("+ (activePage+1) +" out of "+ photos.length +")");
				
				// Returning true on release consumes the event, so the scroll view's own fling
				// does not compete with the snap. Other events return false and scroll as usual.
				return true;
			}
			else
				return false;
		}
	};
}
