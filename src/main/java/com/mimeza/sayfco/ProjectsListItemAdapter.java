/*
 * Renders each Project as a list row. Each row shows a thumbnail from the thumbs folder, or a
 * bundled logo when that file is missing. It also shows the name, region, price and two
 * descriptions in asset fonts, and a progress bar once showLoader has been called.
 */
package com.mimeza.sayfco;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

public class ProjectsListItemAdapter extends ArrayAdapter<Object>
{
	/**
	 * The same array given to the superclass; getView casts its entries to Project, so every entry
	 * must be one.
	 */
	private final Object[] values;
	private MainActivity mainActivity;
	private boolean showLoader = false;
	
	public ProjectsListItemAdapter(MainActivity ma, Object[] values)
	{
		super(ma.getApplicationContext(), R.layout.project_list_item, values);
		this.mainActivity = ma;
		this.values = values;
	}
	
	@Override
	  public View getView(int position, View convertView, ViewGroup parent) 
	  {
		LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		View rowView;
		
		// Recycled rows are reused, so every view below must be reset for the current project.
		if (convertView == null)
		{
			rowView = inflater.inflate(R.layout.project_list_item, parent, false);
		}
		else
		{
			rowView = convertView;
		}
		
	    // get the fonts we need
		
		Typeface tfEcoB = Typeface.createFromAsset(mainActivity.getAssets()	, Constants.kFontNameEconomicaB);
		Typeface tfOSR 	= Typeface.createFromAsset(mainActivity.getAssets()	, Constants.kFontNameOSR);
		Typeface tfOSB 	= Typeface.createFromAsset(mainActivity.getAssets()	, Constants.kFontNameOSB);
		
	    ImageView imageView = (ImageView)rowView.findViewById(R.id.project_listItem_img);
	    
	    TextView titleView = (TextView) rowView.findViewById(R.id.projectListItem_title);
	    titleView.setTypeface(tfEcoB);
	    
	    TextView locView_title = (TextView) rowView.findViewById(R.id.projectListItem_location_title);
	    locView_title.setTypeface(tfOSB);
	    
	    TextView locView = (TextView) rowView.findViewById(R.id.projectListItem_location);
	    locView.setTypeface(tfOSR);
	    
	    TextView startPriceView_title = (TextView) rowView.findViewById(R.id.projectListItem_startPrice_title);
	    startPriceView_title.setTypeface(tfOSB);
	    
	    TextView startPriceView = (TextView) rowView.findViewById(R.id.projectListItem_startPrice);
	    startPriceView.setTypeface(tfOSR);

	    TextView descriptionView_title = (TextView) rowView.findViewById(R.id.projectListItem_description_title);
	    descriptionView_title.setTypeface(tfOSB);
	    
	    TextView descriptionView = (TextView) rowView.findViewById(R.id.projectListItem_description);
	    descriptionView.setTypeface(tfOSR);
	    
	    TextView description2View = (TextView) rowView.findViewById(R.id.projectListItem_description2);
	    description2View.setTypeface(tfOSR);
		
		Project P = (Project)values[position];
		String filePath = Constants.thumbsPath + P.getThumbnailFileName();
		 
		File thumbsFile = new File(filePath);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The placeholder and CENTER_INSIDE are set first, so a recycled row never keeps the
		// previous project's thumbnail or scale.
		imageView.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.logo_thumb));
		// An empty file name is skipped, since the path would then name the thumbs folder itself,
		// which can exist.
		if(P.getThumbnailFileName().length() > 0 && thumbsFile.exists()) 
		{
	      imageView.setImageDrawable(Drawable.createFromPath(filePath));
	      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	    }
	    else
	    {
	    	Constants.Log("List Item Thumb file:" + filePath + "\ndoes not exist for Project:" + P.getName());
	    }
	    
	    ProgressBar pb_img = (ProgressBar)rowView.findViewById(R.id.pb_img);
	    // One flag covers all rows, so every row shows the bar once it is set.
	    if (showLoader) 
	    {
	    	pb_img.setVisibility(View.VISIBLE);
	    }
	    else
	    {
	    	pb_img.setVisibility(View.GONE);
	    }
	     
	    titleView.setText(P.getName());
	    locView.setText(P.getRegion());
	    startPriceView.setText(P.getPrice());
	    descriptionView.setText(P.getDescription1());
	    description2View.setText(P.getDescription2());
	
	    return rowView;
	  }
	
	/**
	 * Nothing in this class turns the flag off; a new adapter, as initProjects creates, starts
	 * with it off.
	 */
	public void showLoader()
	{
		showLoader = true;
		notifyDataSetChanged();
	}
}
