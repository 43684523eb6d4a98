/*
 * Supplies menu rows whose only content is an image picked by row position, while the values array
 * sets how many rows there are. Each row reuses the recycled view when the list offers one.
 */
package com.mimeza.sayfco;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class MenuItemAdapter extends ArrayAdapter<Object> {
	  private final Context context;
	  private final Object[] values;

	  public MenuItemAdapter(Context context, Object[] values) {
	    super(context, R.layout.menu_list_item, values);
	    this.context = context;
	    this.values = values;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View rowView;
	    if(convertView==null)
	    	rowView = inflater.inflate(R.layout.menu_list_item, parent, false);
	    else
	    	rowView = convertView;
	    
	    //Get image by position
	    ImageView iv_img = (ImageView) rowView.findViewById(R.id.iv_itemImg);
	    // The drawable's name is "mi" plus the position, so row 2 uses "mi2". If no drawable has
	    // that name, getIdentifier returns 0.
	    int imgID = context.getResources().getIdentifier("mi"+position , "drawable", context.getPackageName());
	    iv_img.setImageResource(imgID);

	    return rowView;
	  }
	}
