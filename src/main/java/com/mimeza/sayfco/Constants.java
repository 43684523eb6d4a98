/*
 * Holds app-wide settings shared by the other classes: preference keys, folders on external
 * storage, web service URLs, page keys and font asset paths. It also provides static helpers for
 * the app version, reading streams, SHA-256 hashing, reading the cached projects file and closing
 * streams. Folder and URL strings are built once when the class loads, each from the one before,
 * and end with "/" so file names can be appended directly. projectsList is a mutable static list
 * that starts as null and is shared by whichever code assigns it.
 */
package com.mimeza.sayfco;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class Constants {
	public static final String TAG = "Sayfco";
	public static final String PLATFORM = "a";
	public static final String SECRET_KEY="YOUR_SECRET_KEY"; 
	public static final String SENDER_ID ="YOUR_GCM_SENDER_ID";
	public static final String PREFS_FILE = "Sayfco_PREFS";
	/**
	 * These keys are not final. GCMBackender and GCMRegistrar use them in the same preferences
	 * file to store and read the registration id and the app version code it was stored under.
	 */
	public static String PREFS_PNDefaultTokenKey = "DeviceTokenKey";
	public static String PREFS_APPVERSION_Key = "AppVersionKey";
	public static final String PREF_ProjectsUpdatedOnce = "pou1";
	public static final String SayfcoTowerLatitude = "33.90657944643732";
	public static final String SayfcoTowerLongitude = "35.57880252599716";
	/**
	 * Evaluated when Constants is first loaded, so every folder path below reflects the external
	 * storage directory at that moment.
	 */
	public final static String EXT_DIR=Environment.getExternalStorageDirectory().toString() + "/";
	public final static String appPath = Constants.EXT_DIR + "Sayfco/";
	public final static String projectsPath = Constants.appPath + "project_photos/";
	public final static String thumbsPath= Constants.appPath + "thumbs/";
	public final static String logosPath = Constants.appPath + "logos/";
	public static final String KeepGoingMsg = "\nKeep Going, but don't be fooled by the blue squares.";
	public static final String HOME_PAGE = "home";
	public static final String OVERVIEW_PAGE = "overview";
	public static final String PROJECTS_PAGE = "projects";
	public static final String FB_PAGE = "fb";
	public static final String CONTACT_PAGE = "contact";
	public static final String[] menuList = { HOME_PAGE, OVERVIEW_PAGE, PROJECTS_PAGE, FB_PAGE, CONTACT_PAGE };
	// The "sayfco.www" system property, where set, points every web service at another server.
	private static final String WWW0 = System.getProperty("sayfco.www", "http://203.0.113.10/");
	/**
	 * Every k...WebService URL gets this "notifications/" segment. kSayfcoAppANDImagesWebURL is
	 * built from WWW0 directly, so it sits outside that segment.
	 */
	private static final String WWW = WWW0+ "notifications/";
	public static final String kPNRegAWebService = WWW + "s_pn_reg_a.php";
	public static final String kSignupWebService = WWW + "sg_signup.php";
	public static final String kLoginWebService = WWW + "sg_login.php";
	public static final String kFPWebService = WWW + "sg_fp.php";
	public static final String kHSUpdateWebService = WWW + "updt_score.php";
	public static final String kTop10WebService = WWW + "sg_top10.php";
	public static final String kRetrieveProjectsWebService = WWW + "s_app_projects.php";
	public static final String SAYFCO_PHONE1 = "+15550101001";
	public static final String SAYFCO_PHONE1_STR = "+1 555 010 1001";

	public static final String SAYFCO_PHONE2 = "+15550101002";
	public static final String SAYFCO_PHONE2_STR = "+1 555 010 1002";
	public static final int MAP_ZOOM_LEVEL = 14;
	public static ArrayList<Project> projectsList = null;
	public static final String kProjectsFileName = "projects.json";
	public static final String kSayfcoAppANDImagesWebURL = WWW0 + "and_img/";
	public static final int SPLASH_DISPLAY_LENGTH = 1500;
	public static final String kFontNameOSR = "fonts/OpenSans-Regular.ttf";
	public static final String kFontNameOSB = "fonts/OpenSans-Bold.ttf";
	public static final String kFontNameEconomica = "fonts/Economica-Regular.ttf";
	public static final String kFontNameEconomicaB = "fonts/Economica-Bold.ttf";
	public static final String kFontNameOSLI = "fonts/OpenSans-LightItalic.ttf";
	public static final String kFontNameOSSB = "fonts/OpenSans-Semibold.ttf";
	public static final String kAppName = "Sayfco";

	/**
	 * @return Application's version code from the
	 *         {@code PackageManager}.
	 */
	public static int getAppVersion(Context context) {
		// A missing package is rethrown as an unchecked RuntimeException, so callers have no
		// checked exception to handle.
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * readLine drops line terminators, so the lines are joined with no separator. An IOException
	 * stops reading and returns whatever was gathered so far. The stream is left open for the
	 * caller to close.
	 */
	public static StringBuilder inputStreamToString(InputStream is) {
	    String line = "";
	    StringBuilder total = new StringBuilder();
	    BufferedReader rd = new BufferedReader(new InputStreamReader(is));
	    // Read response until the end
	    try {
			while ((line = rd.readLine()) != null) { 
			    total.append(line); 
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	    return total;
	}

	public static void Log(Object str){
		Log.i(TAG, str.toString());
	}

	/**
	 * Produces a 64-character lowercase hex string from the 32 SHA-256 bytes of the UTF-8 input.
	 * Each byte becomes two hex digits, and negative bytes print unsigned, so -1 becomes "FF"
	 * before lowercasing.
	 */
	public static String hashString(String strInput) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		MessageDigest md  = MessageDigest.getInstance("SHA-256");
		byte[] result = md.digest(strInput.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : result) {
			sb.append(String.format("%02X", b));
		}
		return sb.toString().toLowerCase();
	}	
	
	// Reads the downloaded projects file from external storage; the arguments are not used.
	public static String readProjectsFile(Context ctxt, String strProjectsFile) {
		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null; 
		try {
			// The path is always appPath + "projects.json". A missing or unreadable file is logged
			// and yields whatever was read, an empty string if nothing was. Lines are joined
			// without separators.
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(appPath + kProjectsFileName)));
			String line;
            while ((line = reader.readLine()) != null)
                sb.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(reader);
		}
        return sb.toString();
	}

	/**
	 * Closes a stream that may be null; a failure to close is only printed.
	 */
	public static void closeQuietly(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
