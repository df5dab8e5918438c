/*
 * Reads every image on external storage from MediaStore into a static cache shared by all
 * instances, pairing each image with its thumbnail path, and reports progress and the result
 * through onProgress and onSuccess, which subclasses override. A new helper either replays the
 * cache at once or starts the background AlbumTask. The static ALBUM_TASK allows one load at a
 * time and is cleared after the result is delivered. Callers always receive a copy of the cache.
 */
package com.fenrilio.helper.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.fenrilio.helper.album.entity.Photo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AlbumHelper {
	
	/**
	 * Filled by the background task and kept across instances, so later helpers can skip the
	 * query.
	 */
	private static final List<Photo> BASE_PHOTOS = new ArrayList<Photo>();
	
	/**
	 * Non-null only while a load is running; it decides both whether the cache can be replayed and
	 * whether update() starts a new task.
	 */
	private static AlbumTask ALBUM_TASK;
	
	public AlbumHelper(Context context) {
		// With no load running and a non-empty cache, results are delivered synchronously from the
		// constructor, with progress reported as total equal to current.
		if (ALBUM_TASK == null && BASE_PHOTOS.size() >0 ) {
			onProgress(BASE_PHOTOS.size(), BASE_PHOTOS.size());
			onSuccess(collection(BASE_PHOTOS));
		} else {
			update(context);
		}
	}
	
	/**
	 * Copies the list so callers can change what they receive without touching BASE_PHOTOS.
	 */
	private List<Photo> collection(List<Photo> photos)
	{
		final List<Photo> list=new ArrayList<Photo>(photos.size()); 
		for (Photo photo :photos) {
			list.add(photo);
		}
		return list;
	}
	
	protected void onSuccess(final List<Photo> photos){}
	
	protected void onProgress(int total,int current){}
	
	public void update(Context context) {
		// If a task is already running, nothing starts; since AlbumTask is an inner class, its
		// callbacks reach only the helper that created it.
		if (ALBUM_TASK==null) {
			ALBUM_TASK=new AlbumTask(); 
			ALBUM_TASK.execute(context.getContentResolver());
		}
	}
	
	private class AlbumTask extends AsyncTask<ContentResolver, Integer,List<Photo>>{

		@Override
		protected List<Photo> doInBackground(ContentResolver... paramArrayOfParams) {
			// The cache is rebuilt from scratch on each load, so images removed since the last
			// load disappear.
			BASE_PHOTOS.clear();
			ContentResolver resolver =paramArrayOfParams[0]; 
			final HashMap<String, String> thumba=new HashMap<String, String>();
			String[] projection ={MediaStore.Images.Thumbnails._ID,MediaStore.Images.Thumbnails.IMAGE_ID,MediaStore.Images.Thumbnails.DATA};
			Cursor cursor= resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
			if (cursor.moveToFirst()) {
				int id=cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
				int image_id=cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
				int path=cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
				 do{
					 int _id=cursor.getInt(id);
					 int imageid=cursor.getInt(image_id);
					 String _path=cursor.getString(path);
					 // Keyed by the original image's id as text, so image 42 with thumbnail path p
					 // is stored as "42" mapped to p.
					 thumba.put(String.valueOf(imageid),_path);
                 }while (cursor.moveToNext());
			}
			cursor.close();
			String[] projection_p = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA ,MediaStore.Images.Media.DISPLAY_NAME,MediaStore.Images.Media.TITLE,MediaStore.Images.Media.SIZE,MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
			Cursor cursor_p=resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection_p, null, null, null);
			int count=cursor_p.getCount();
			// Reports the total before any row is read, with current at zero.
			publishProgress(count,0);
	        if(cursor_p.moveToFirst())  
	        {  
	            int idx = cursor_p.getColumnIndexOrThrow(MediaStore.Images.Media._ID);  
	            int pathIdx = cursor_p.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
	            int nameIdx = cursor_p.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);  
	            int titleIdx = cursor_p.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);  
	            int sizeIdx = cursor_p.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);  
	            int bucketNameIdx = cursor_p.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);  
	            int bucketIdIdx = cursor_p.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);  
	            int picasaIdIdx = cursor_p.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID); 
	            do  
	            {  
	                String _id = cursor_p.getString(idx);  
	                String _path = cursor_p.getString(pathIdx);  
	                String name = cursor_p.getString(nameIdx);  
	                String title = cursor_p.getString(titleIdx);  
	                String size = cursor_p.getString(sizeIdx);  
	                String bucketName = cursor_p.getString(bucketNameIdx);  
	                String bucketId = cursor_p.getString(bucketIdIdx);  
	                String picasaId = cursor_p.getString(picasaIdIdx);
	                Photo photo=new Photo();
	                photo.id = _id;
	                photo.path = _path;
	                // Looks up the thumbnail by the image's _id string; images without a thumbnail
	                // row get null.
	                photo.thumbnail_path = thumba.get(_id);
	                BASE_PHOTOS.add(photo);
	                // getPosition() is zero-based, so adding one makes the last row report current
	                // equal to count.
	                publishProgress(count,cursor_p.getPosition() + 1,3);  
	            }while (cursor_p.moveToNext());  
	        }  
	        cursor_p.close();
			return collection(BASE_PHOTOS);
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			onProgress(values[0],values[1]);
		}
		
		@Override
		protected void onPostExecute(List<Photo> result) {
			onSuccess(result);
			// Cleared only after onSuccess, so a helper created later can use the cache or start a
			// fresh load.
			ALBUM_TASK=null;
		}
		
	}

}
