/*
 * Holds one project's details as read from the projects JSON and can write them back in the same
 * shape. The constructor keeps each image file name and also derives a base name from it.
 * getJSONObject emits the same keys that JSONProjectsParser reads, using the file names rather
 * than the base names, so its output parses back into the same values. The update flag is the only
 * field that can change after construction.
 */
package com.mimeza.sayfco;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Project {
	private String id;
	private String v;
	/**
	 * The flag is set from the "upd" key, changed by setUpdate and read by needsUpdate.
	 */
	private boolean upd;
	private String name;
	/**
	 * Base name of thumbnailFileName; image and logo below follow the same pattern.
	 */
	private String thumbnail;
	private String thumbnailFileName;
	private String image;
	private String imageFileName;
	private String region;
	private String price;
	private String description1;
	private String description2;
	private String fulldescription;
	private String latitude;
	private String longitude;

	private String logo;
	private String logoFileName;
	private String[] photos;

	/**
	 * upd is a Boolean that is unboxed when stored, so a null value is not accepted.
	 */
	public Project(String id, String v, Boolean upd, String name, String thFileName, 
			String imgFileName, String reg, String prc, String d1, String d2, String fd, String lat, String longitude, String logoFN, String[] phts){
		this.id = id;
		this.v = v;
		this.upd = upd;
		this.name = name;

		this.thumbnailFileName = thFileName;
		// The last four characters are dropped, which strips a dot and a three-letter extension;
		// for example, "th.png" becomes "th". An empty name gives an empty base.
		this.thumbnail = this.thumbnailFileName.length() > 0 ? this.thumbnailFileName.substring(0, this.thumbnailFileName.length()-4) : "";

		this.imageFileName = imgFileName;
		this.image = this.imageFileName.length() > 0 ? this.imageFileName.substring(0, this.imageFileName.length()-4) : "";
		this.region = reg;
		this.price = prc;
		this.description1 = d1;
		this.description2 = d2;
		this.fulldescription = fd;
		this.latitude = lat;
		this.longitude = longitude;
		
		this.logoFileName = logoFN;
		this.logo = this.logoFileName.length() > 0 ? this.logoFileName.substring(0, this.logoFileName.length()-4) : "";
		this.photos = phts;
	}

	//Getters and setters
	public String getID() {return this.id;}
	public String getVersion() {return this.v;}
	public void setUpdate(boolean u) {this.upd = u;}
	public boolean needsUpdate() {return this.upd;}

	public String getName() {return this.name;}
	
	public String getThumbnail() {return this.thumbnail;}
	public String getThumbnailFileName() {return this.thumbnailFileName;}

	public String getImage() {return this.image;}
	public String getImageFileName() {return this.imageFileName;}
	
	public String getRegion() {return this.region;}
	public String getPrice() {return this.price;}
	
	public String getDescription1() {return this.description1;}
	public String getDescription2() {return this.description2;}
	public String getFullDescription() {return this.fulldescription;}
	
	public String getLatitude() {return this.latitude;}
	public String getLongitude() {return this.longitude;}
	
	public String getLogo() {return this.logo;}
	public String getLogoFileName() {return this.logoFileName;}
	
	public String[] getPhotos(){return this.photos;}

	/**
	 * The keys match those read by JSONProjectsParser. A JSONException is only logged, and the
	 * object is returned with the keys put so far.
	 */
	public JSONObject getJSONObject(){
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", this.id);
			obj.put("v", this.v);
			obj.put("upd", this.upd);
			obj.put("nm", this.name);
			obj.put("th", this.thumbnailFileName);
			obj.put("img", this.imageFileName);
			obj.put("reg", this.region);
			obj.put("prc", this.price);
			obj.put("d1", this.description1);
			obj.put("d2", this.description2);
			obj.put("fd", this.fulldescription);
			obj.put("lat", this.latitude);
			obj.put("long", this.longitude);
			
			obj.put("logo", this.logoFileName);
			
			// The photos are copied in order into a new JSONArray.
			JSONArray jsonPhotos = new JSONArray();
			for (int p=0; p<this.photos.length; p++)
				jsonPhotos.put(this.photos[p]);
			obj.put("pht", jsonPhotos);
			
		} catch (JSONException e) {Log.i(Constants.TAG, "Project.getJSONObject JSONException: "+e.getMessage());}
		return obj;
	}
}
