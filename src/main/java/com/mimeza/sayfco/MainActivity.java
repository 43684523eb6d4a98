package com.mimeza.sayfco;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ToggleButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * The app's screen: one tab per Constants.menuList page under the custom menu. A start from a
 * tapped push notification carries "msg", which is shown in a dialog.
 */
public class MainActivity extends FragmentActivity {
	public FragmentTabHost mTabHost;
	public View custom_menu;
	public DialogShower dialogShower;
	private ToggleButton tb_menu;
	private ListView lv_menu;
	// One fragment per Constants.menuList entry, in the same order.
	private static final Class<?>[] pages = { HomeFragment.class, OverviewFragment.class,
			ProjectsFragment.class, FacebookFragment.class, ContactFragment.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		dialogShower = new DialogShower(this);
		prepareAppFiles();

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		for (int i = 0; i < Constants.menuList.length; i++) {
			mTabHost.addTab(mTabHost.newTabSpec(Constants.menuList[i]).setIndicator(Constants.menuList[i]), pages[i], null);
		}

		custom_menu = findViewById(R.id.custom_menu);
		lv_menu = (ListView) findViewById(R.id.lv_menu);
		lv_menu.setAdapter(new MenuItemAdapter(this, Constants.menuList));
		lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> AV, View v, int position, long id) {
				showView(position);
			}
		});
		tb_menu = (ToggleButton) findViewById(R.id.tb_menu);
		tb_menu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean open) {
				lv_menu.setVisibility(open ? View.VISIBLE : View.GONE);
			}
		});

		new GCMRegistrar(this);

		String msg = getIntent().getStringExtra("msg");
		if (msg != null) {
			dialogShower.showDialog(msg, 0);
		}
	}

	/**
	 * Shows the page at this index of Constants.menuList and closes the menu list.
	 */
	public void showView(int page) {
		tb_menu.setChecked(false);
		mTabHost.setCurrentTab(page);
	}

	/**
	 * The menu's refresh button (view set) first brings up the projects page; ProjectsFragment
	 * calls this with null from its own start.
	 */
	public void refreshProjects(View view) {
		if (view != null) {
			showView(2);
			getSupportFragmentManager().executePendingTransactions();
		}
		((ProjectsFragment) getSupportFragmentManager().findFragmentByTag(Constants.PROJECTS_PAGE)).refreshProjects();
	}

	/**
	 * Creates the app folders and, on a first start, puts the bundled projects.json in place, then
	 * loads Constants.projectsList from it.
	 */
	private void prepareAppFiles() {
		String[] paths = { Constants.appPath, Constants.projectsPath, Constants.thumbsPath, Constants.logosPath };
		for (int i = 0; i < paths.length; i++) {
			new File(paths[i]).mkdirs();
		}
		File projectsFile = new File(Constants.appPath + Constants.kProjectsFileName);
		if (!projectsFile.exists()) {
			try {
				String json = Constants.inputStreamToString(getAssets().open(Constants.kProjectsFileName)).toString();
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(projectsFile));
				try {
					outputStreamWriter.write(json);
				} finally {
					outputStreamWriter.close();
				}
			} catch (IOException e) {
				Constants.Log("projects.json copy failed: " + e.toString());
			}
		}
		Constants.projectsList = new JSONProjectsParser(this, Constants.kProjectsFileName).projectsList;
	}
}
