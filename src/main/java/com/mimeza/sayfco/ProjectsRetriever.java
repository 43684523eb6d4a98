/*
 * Runs in the background. It posts the known projects' IDs, versions and update flags to the
 * projects web service and parses the JSON reply. On success, the UI thread writes the reply's
 * "rs" string as the projects file, then tells the fragment to reload the list and start image
 * downloads. On failure, it shows the stored message in a dialog.
 */
package com.mimeza.sayfco;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectsRetriever extends AsyncTask<Object, Void, Boolean>
{
	private MainActivity 	 	mainActivity;
	private int 				ecode;
	private String 				msg, responseSTR;
	private ProjectsFragment	projectsFragment;
	
	public ProjectsRetriever(MainActivity ma, ProjectsFragment pf) 
	{
		this.mainActivity 		= ma;
		this.projectsFragment 	= pf;
	}
	
	@Override
	protected Boolean doInBackground(Object... params) 
	{ 
		// Create a new HttpClient and Post Header
        HttpParams httpParams = new BasicHttpParams();
        // Both timeouts are in milliseconds, so 30000 means 30 seconds to connect and 30 seconds
        // between reads.
        int timeoutConnection = 30000;
        HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
        int timeoutSocket = 30000;
        HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket); 
        
        HttpClient httpclient = new DefaultHttpClient(httpParams); 
        
        HttpPost httppost = new HttpPost(Constants.kRetrieveProjectsWebService);
       
        try 
        {
        	// These stay empty strings when no projects are loaded yet.
        	String ids = "", vs = "", updts = "";
        	
        	if (Constants.projectsList != null && Constants.projectsList.size() > 0)
        	{
        		for (int i = 0; i < Constants.projectsList.size(); i++)
        		{
        			Project P = Constants.projectsList.get(i);
        			
        			ids		+= P.getID() + ",";
        			vs 		+= P.getVersion() + ",";
        			updts	+= (P.needsUpdate() ? "1" : "0") + ",";
        		}
        		
        		// Strips the trailing comma. For projects 4 and 7, the loop builds "4,7," and this
        		// leaves "4,7"; versions and flags get the same treatment.
        		ids 	= ids.substring(0, ids.length() - 1);
        		vs 		= vs.substring(0, vs.length() - 1);
        		updts 	= updts.substring(0, updts.length() - 1);
        	}
        	
        	// The hash field is Constants.hashString applied to a fixed string, sent with every
        	// request.
        	String hash = Constants.hashString("PROJECTS_KEY_PLACEHOLDER");
        	
        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        	nameValuePairs.add(new BasicNameValuePair("hash" 	, hash));
        	nameValuePairs.add(new BasicNameValuePair("ids" 	, ids));	
        	nameValuePairs.add(new BasicNameValuePair("vs" 		, vs));
        	nameValuePairs.add(new BasicNameValuePair("updts" 	, updts));
        	
        	// Sent as a UTF-8 form-encoded body.
        	httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        
    		// Execute HTTP Post Request
        	HttpResponse response = httpclient.execute(httppost);
        	
        	msg = "";
        	
        	String status = "";
        	String str = Constants.inputStreamToString(response.getEntity().getContent()).toString();
			     	
			try 
			{
				JSONObject jObject = new JSONObject(str);    
				// getString throws if any of the four keys is missing. status then stays empty,
				// and the task reports failure with the JSON error message.
				status 	= jObject.getString("status");
				msg 	= jObject.getString("msg");
				responseSTR 	= jObject.getString("rs");
				String ecodeSTR = jObject.getString("ecode");
				
				if (ecodeSTR != null && !ecodeSTR.equals(""))
				{
					ecode 	= Integer.parseInt(ecodeSTR);
				}
			} 
			catch (JSONException e) 
			{
				msg = "Error Retrieving Projects\nJSON Exception";
			}
			
			// Only a status of "true", in any letter case, counts as success.
			return status.equalsIgnoreCase("true");
        	
        } 
        catch (ClientProtocolException e) 
        {
        	msg = "Could not retrieve Projects\nClient Protocol Error:" + e.getMessage();
        } 
        catch (IOException e) 
        {
        	e.printStackTrace();
        	msg = "Could not retrieve Projects\n IOException:" + e.getMessage();
      	}
		catch (NoSuchAlgorithmException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			// In a finally block, so the connections are released on every path, including the
			// return inside try.
			httpclient.getConnectionManager().shutdown();
		}
		
		return false;
	}

	// This is in the UI thread, so we can mess with the UI
	@Override
	protected void onPostExecute(Boolean result) 
	{
		if (result)
		{
			replaceProjectsJSONFile();
		}
		else
		{
			mainActivity.dialogShower.showDialog(msg, 0);
		}
	}
	
	private void replaceProjectsJSONFile()
	{	
        try
        {
        	// Replaces the projects file with the "rs" string as received.
        	OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(new File(Constants.appPath, Constants.kProjectsFileName)));
            try
            {
                outputStreamWriter.write(responseSTR);
            }
            finally
            {
                outputStreamWriter.close();
            }
            
            // Must run before downloadProjectsPhotos, which rebuilds its queue from
            // Constants.projectsList after refreshProjects has set the queue to null.
            projectsFragment.initProjects();
            projectsFragment.downloadProjectsPhotos();
        }
        catch (IOException e)
        {
            Log.e("Exception", "projects.json write failed: " + e.toString());
            mainActivity.dialogShower.showDialog("Could not save Projects\n IOException:" + e.getMessage(), 0);
        } 
 	}
}
