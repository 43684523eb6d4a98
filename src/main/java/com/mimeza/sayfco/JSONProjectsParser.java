/*
 * Reads the saved projects file, parses it as a JSON array and turns each element into a Project,
 * added to projectsList in file order. Every key is read with a strict getter, so a missing key or
 * a wrong type raises JSONException. That exception ends the parse, shows a toast and prints the
 * message. Callers read projectsList directly once the constructor returns.
 */
package com.mimeza.sayfco;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds projectsList from the JSON array of the downloaded projects file. Every element must have
 * every key read below.
 */
public class JSONProjectsParser {
	private Context context;
	/**
	 * This stays null if the text is not a JSON array. After a failure part-way through, it holds
	 * only the elements parsed before the bad one.
	 */
	ArrayList<Project> projectsList; 

	//Parser for JSON of project information from the downloaded projects file.
	public JSONProjectsParser(Context ctxt, String fileName) {
		this.context=ctxt;
		
		try {
			String projectsText = Constants.readProjectsFile(context, fileName);
			
			JSONArray JSONProjects = new JSONArray(projectsText);
			projectsList=new ArrayList<Project>();

			for (int i=0; i<JSONProjects.length(); i++) {
				JSONObject pObject = JSONProjects.getJSONObject(i);
				String id = pObject.getString("id");
				String v = pObject.getString("v");
				// org.json accepts either a JSON boolean or the strings "true" and "false" here.
				boolean upd = pObject.getBoolean("upd");
				String nm = pObject.getString("nm");
				String th = pObject.getString("th");
				String img = pObject.getString("img");
				String reg = pObject.getString("reg");
				String prc = pObject.getString("prc");
				String d1 = pObject.getString("d1");
				String d2 = pObject.getString("d2");
				String fd = pObject.getString("fd");

				String lat = pObject.getString("lat");
				// The key is "long", not "longitude".
				String longitude = pObject.getString("long");
				
				String logo = pObject.getString("logo");

				ArrayList<String> photos = new ArrayList<String>();
				// "pht" must be present even when there are no photos. Each element is turned into
				// text with toString, so a number becomes its text form.
				JSONArray jsonPhotos = pObject.getJSONArray("pht");
				
				
				if (jsonPhotos.length()>0){
					for (int p=0; p<jsonPhotos.length(); p++) {
						photos.add(jsonPhotos.get(p).toString());
					}
				}

				// With no photos the array is empty, not null.
				Project p = new Project(id, v, upd, nm, th, img, reg, prc, d1, d2, fd, lat, longitude, logo, photos.toArray(new String[photos.size()]));   
				
				projectsList.add(p);
			}
		} catch (JSONException e) {
			Toast.makeText(ctxt,"JSON Parse Error!"+e.getMessage(), Toast.LENGTH_SHORT).show();
			System.out.println("JSON Parse Error:\n"+e.getMessage());
		}
	}
}
