/*
 * Groups the image downloads for one project: addDownloadTask queues tasks, startDownloads starts
 * them together and each task reports back through finishedImageDownload. When the number of
 * reports equals the number of queued tasks, the list is cleared. The owning ProjectsFragment is
 * then told that the project is done and whether any image came back null. cancelDownloads cancels
 * every queued task.
 */
package com.mimeza.sayfco;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class ProjectImagesDownloader {
	private ProjectsFragment PF;
	private Project P;
	private String saveDir;
	
	/**
	 * Once any finished download passes a null bitmap, this stays true for the rest of the batch.
	 */
	boolean someImagesNull;
	private int completedDownloads;
	
	private ArrayList<BitmapDownloaderTask> bitmapDownloaders;

	public ProjectImagesDownloader(ProjectsFragment pf, Project p){
		PF = pf;
		P = p;

		someImagesNull = false;
		completedDownloads = 0;

		bitmapDownloaders = new ArrayList<BitmapDownloaderTask>(); 
	}

	public void addDownloadTask(String url, String svDR, String fileName){
		// Each call overwrites saveDir, so this field keeps only the last directory; each task
		// receives the directory given with it.
		this.saveDir = svDR;
		bitmapDownloaders.add(new BitmapDownloaderTask(this, url, this.saveDir, fileName));
	}
	public void startDownloads(){
		for(int i=0; i<bitmapDownloaders.size(); i++){
			BitmapDownloaderTask bdt = bitmapDownloaders.get(i);
			// Each task runs once. With no queued tasks nothing runs, so this class never notifies
			// the fragment.
			bdt.execute(new String[0]);
		}
	}
	public void cancelDownloads(){
		for(int i=0; i<bitmapDownloaders.size(); i++){
			bitmapDownloaders.get(i).cancel(true);
		}
	}
	public void finishedImageDownload(Bitmap bitmap){
		// The non-short-circuit OR gives the same result as ||.
		someImagesNull = bitmap==null | someImagesNull;
		completedDownloads++;

		//Check if I'm finished with all downloaders
		if(completedDownloads==bitmapDownloaders.size()){
			bitmapDownloaders.clear();
			PF.finishedProjectDownloads(this, P, someImagesNull);
		}
	}
}
