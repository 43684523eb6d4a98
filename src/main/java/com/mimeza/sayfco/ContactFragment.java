/*
 * Builds the contact screen: it inflates the layout, applies the bundled fonts to labels and
 * buttons, and wires four buttons. Two phone buttons hand dialog types 3 and 4 to a DialogShower,
 * and an email button opens an app chooser for a prepared message. A location button opens
 * LocationActivity at the tower coordinates from Constants. The DialogShower is only created
 * inside onCreateView, so showDialog depends on the view having been created first.
 */
package com.mimeza.sayfco;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class ContactFragment extends Fragment {

	private Button btn_tel1;
	private Button btn_tel2;
	private Button btn_mailSayfco;
	private ImageButton ibViewLocation;
	private View V;
	private DialogShower dialogShower;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container no view is built, and none of the fields, including dialogShower, are
		// set.
		if (container == null) {

			return null;
		} else {
			// The cast requires the fragment to be hosted by MainActivity; any other host throws
			// ClassCastException here.
			dialogShower = new DialogShower((MainActivity) getActivity());
			V = inflater.inflate(R.layout.contact, container, false);
			Typeface tfEco = Typeface.createFromAsset(getActivity()
					.getAssets(), Constants.kFontNameEconomica);
			Typeface tfOSR = Typeface.createFromAsset(getActivity()
					.getAssets(), Constants.kFontNameOSR);
			Typeface tfOSB = Typeface.createFromAsset(getActivity()
					.getAssets(), Constants.kFontNameOSB);
			Typeface tfOSLI = Typeface.createFromAsset(getActivity()
					.getAssets(), Constants.kFontNameOSLI);
			Typeface tfOSSB = Typeface.createFromAsset(getActivity()
					.getAssets(), Constants.kFontNameOSSB);

			TextView titleTV = (TextView) V.findViewById(R.id.tv_contact_title);
			titleTV.setTypeface(tfEco);

			TextView contactusAddressLabel = (TextView) V
					.findViewById(R.id.tv_contact_address_label);
			contactusAddressLabel.setTypeface(tfOSLI);

			TextView tel_lbl0 = (TextView) V.findViewById(R.id.tel_lbl0);
			tel_lbl0.setTypeface(tfOSB);
			
			TextView tel_lbl1 = (TextView) V.findViewById(R.id.tel_lbl1);
			tel_lbl1.setTypeface(tfOSB);
			
			TextView fax_lbl = (TextView) V.findViewById(R.id.fax_lbl);
			fax_lbl.setTypeface(tfOSB);

			TextView faxlbl = (TextView) V.findViewById(R.id.faxlbl);
			faxlbl.setTypeface(tfOSR);
			
			TextView email_lbl = (TextView) V.findViewById(R.id.email_lbl);
			email_lbl.setTypeface(tfOSSB);

			btn_tel1 = ((Button) V.findViewById(R.id.btn_tel1));
			btn_tel1.setTypeface(tfOSR);
			btn_tel1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					showDialog("", 3);
				}
			});
			
			btn_tel2 = ((Button) V.findViewById(R.id.btn_tel2));
			btn_tel2.setTypeface(tfOSR);
			btn_tel2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					showDialog("", 4);
				}
			});
			
			btn_mailSayfco = ((Button) V.findViewById(R.id.btn_mailSayfco));
			btn_mailSayfco.setTypeface(tfOSR);
			btn_mailSayfco.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {				
					String[] TO = { "mail@company.example" };
					String[] CC = {};
					String Subject = "Comments";
					String Text = "";
					sendEmail(TO, CC, Subject, Text);
				}
			});

			ibViewLocation = (ImageButton) V.findViewById(R.id.btn_contactView);
			ibViewLocation.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity()
							.getBaseContext(), LocationActivity.class);
					Bundle extras = new Bundle();
					// LocationActivity receives the coordinates as strings, not numbers, under the
					// keys latitude and longitude, with the label under projectName.
					extras.putString("latitude", Constants.SayfcoTowerLatitude);
					extras.putString("longitude", Constants.SayfcoTowerLongitude);
					extras.putString("projectName", "Sayfco Tower");
					intent.putExtras(extras);
					startActivity(intent);
				}
			});

			return V;
		}
	}

	protected void showDialog(String dialogSTR, int dialogType) {
		this.dialogShower.showDialog(dialogSTR, dialogType);
	}
	
	private void sendEmail(String[] emailAddresses, String[] carbonCopies,
			String subject, String message) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
		emailIntent.putExtra(Intent.EXTRA_CC, carbonCopies);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, message);
		// Intent.setType clears any data set earlier, so the mailto URI does not remain. Apps are
		// offered by the message/rfc822 type instead.
		emailIntent.setType("message/rfc822");
		// The chooser is shown on every tap, titled "Email", so no default mail app is remembered.
		startActivity(Intent.createChooser(emailIntent, "Email"));
	}

}
