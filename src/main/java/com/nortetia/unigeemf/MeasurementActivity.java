/*
 * Runs one measurement session that gathers nearby Bluetooth devices, Wi-Fi networks, mobile cells
 * and the device location, then hands them to TransferActivity. BluetoothReceiver and WifiReceiver
 * get the record lists by reference and fill them as results arrive, listenCellInfo fills
 * antennaRecords, and LocationTracker writes latitude and longitude. onCreate registers the
 * Bluetooth receiver and, when permission exists, the tracker and cell listener, while
 * onPostResume registers the Wi-Fi receiver. showTransferActivity checks permission, Bluetooth and
 * location, restarts the scans and, after a 30-second timed thread, packs all lists into a
 * MeasurementDTO on the main thread. Request codes 123, 1 and 6 tie each prompt to its result
 * handler.
 */
package com.nortetia.unigeemf;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import app.location.LocationTracker;
import app.phonestate.PhoneSignalListener;
import app.scanner.BluetoothReceiver;
import app.scanner.WifiReceiver;
import app.util.AppUtils;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Status;
import com.nortetia.unigeemf.database.RecordAntenna;
import com.nortetia.unigeemf.database.RecordBluetooth;
import com.nortetia.unigeemf.database.RecordWifi;
import com.nortetia.unigeemf.dto.MeasurementDTO;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MeasurementActivity extends MainActivity implements LocationTracker.LocationHost, View.OnClickListener, PhoneSignalListener.MeasurementCallback {

	/**
	 * These lists are shared with the receivers and the cell converter, which add to them, and
	 * they are read when the DTO is built.
	 */
	public List<RecordBluetooth> bluetoothRecords = new ArrayList<>();
	public List<RecordWifi> wifiRecords = new ArrayList<>();
	public List<RecordAntenna> antennaRecords = new ArrayList<>();

	/**
	 * Counts 2-second ticks from 0 to 15 for the current scan thread.
	 */
	public int scanProgress = 0;
	public ProgressDialog progressDialog;
	public Thread scanThread;
	/**
	 * Created while the activity is built on the main thread, so posted work runs on the main
	 * looper.
	 */
	public Handler handler = new Handler();
	/**
	 * Set only by LocationTracker.onLocationChanged, and null until the first fix.
	 */
	public String latitude, longitude;

	public WifiManager wifiManager;
	public WifiReceiver wifiReceiver;

	public BluetoothAdapter bluetoothAdapter;
	public BluetoothReceiver bluetoothReceiver;

	public TelephonyManager telephonyManager;
	public List<CellInfo> cellInfos;

	public LocationTracker locationTracker;

	/**
	 * The checks run in a fixed order: location permission first, then Bluetooth (skipped when the
	 * device has no adapter), then location services. Each failed check prompts the user and
	 * returns without scanning.
	 */
	public void showTransferActivity(View view) {

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			AppUtils.showToast(getApplicationContext(), getString(R.string.meas_no_perm));
			// Code 123 is answered in onRequestPermissionsResult, which creates the tracker once
			// permission is granted.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);

			return;
		}

		if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
			// ask user to enable bluetooth
			ImageView bluetoothIcon = findViewById(R.id.meas_ble);
			if (bluetoothIcon != null) {
				bluetoothIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ble_off, null));
			}
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// Code 1 comes back to onActivityResult, which restarts discovery if Bluetooth is now
			// on.
			startActivityForResult(intent, 1);

			return;
		} else if (!isLocationEnabled()) {
			// ask user to enable localisation
			AppUtils.showToast(getApplicationContext(), getString(R.string.gps_enable));

			ImageView locationIcon = findViewById(R.id.meas_gps);
			if (locationIcon != null) {
				locationIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_location_off, null));
			}
			return;
		}

		// start wifi scanner
		if (null != wifiManager) {
			wifiManager.startScan();
		}

		// start bluetooth scanner
		if (null != bluetoothAdapter) {
			bluetoothAdapter.startDiscovery();
		}

		// Any dialog from an earlier press is dismissed before the field is replaced, so it does
		// not stay on screen.
		if (null != progressDialog) {
			progressDialog.dismiss();
		}

		// instantiate progress dialog
		progressDialog = new ProgressDialog(view.getContext());
		progressDialog.setCancelable(true);
		progressDialog.setMessage(getString(R.string.meas_progress_bar));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		progressDialog.show();

		// on completion go to TransferActivity
		// A new press ends the scan still running, so that only one summary opens.
		if (null != scanThread) {
			scanThread.interrupt();
		}
		// Reset before the new thread starts, because the loop below counts up from this shared
		// field.
		scanProgress = 0;
		scanThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Fifteen ticks of 2000 ms give a 30-second scan. The bar shows
				// scanProgress*100/15 with integer division, so tick 1 shows 6, tick 3 shows 20
				// and tick 15 shows 100.
				while (scanProgress < 15) {
					scanProgress += 1;
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						// a newer scan took over
						return;
					}
					// update progress-bar
					handler.post(new Runnable() {
						@Override
						public void run() {
							progressDialog.setProgress(scanProgress * 100 / 15);
						}
					});
				}
				// timer ends here
				progressDialog.dismiss();
				// The receivers append to the lists on the main thread, so they are read there too.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// At this point the lists hold whatever the receivers and cell lookup have
						// collected over the 30 seconds.
						Intent transferIntent = new Intent(getApplicationContext(), TransferActivity.class);
						transferIntent.putExtra("data", MeasurementDTO.create(
								bluetoothRecords,
								wifiRecords,
								antennaRecords,
								latitude,
								longitude));
						startActivity(transferIntent);
						// Finishing removes this screen, so going back from TransferActivity does
						// not return to a finished scan.
						finish();
					}
				});
			}
		});
		scanThread.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		setContentView(R.layout.activity_measurement);

		// prepare location data
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			// Without permission, the tracker is created later in onRequestPermissionsResult when
			// the grant arrives.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
		} else {
			locationTracker = new LocationTracker(this, this);
		}

		// prepare bluetooth data
		IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// The receiver is registered even when the device has no Bluetooth adapter, and onDestroy
		// unregisters it.
		bluetoothReceiver = new BluetoothReceiver(this.bluetoothRecords);
		registerReceiver(bluetoothReceiver, intentFilter);

		if (null != bluetoothAdapter) {
			if (!bluetoothAdapter.isEnabled()) {
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(intent, 1);

			} else {
				// A discovery already in progress is cancelled and started again, so each screen
				// launch begins a fresh scan.
				if (!bluetoothAdapter.isDiscovering()) {
					bluetoothAdapter.startDiscovery();
				} else {
					bluetoothAdapter.cancelDiscovery();
					bluetoothAdapter.startDiscovery();
				}
			}
		} else {
			AppUtils.showToast(getBaseContext(), getString(R.string.ble_not_supported));
		}

		// prepare Wifi
		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		// register to listener of cell informations
		listenCellInfo();

        initCommonViews();


		// set icon
		ImageView bluetoothIcon = findViewById(R.id.meas_ble);
		//set icon state
		if (null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
			bluetoothIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ble_on, null));
		} else {
			bluetoothIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ble_off, null));
		}

		ImageView locationIcon = findViewById(R.id.meas_gps);
		//set icon state
		if (isLocationEnabled()) {
			locationIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_location_on, null));
		} else {
			locationIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_location_off, null));
		}

		if (null != progressDialog) {
			progressDialog.dismiss();
		}

		// remove any notification
		Timber.d("notifying");
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(1);
		notificationManager.cancel(2);
		AppUtils.scheduleDailyAlarm(this, getString(R.string.not_text), 8);
		Timber.d("scheduling prop alarm");
		AppUtils.scheduleFetchPropositionAlarm(this);
	}

	@Override
	public void onDestroy() {
		// Each receiver is unregistered only if it was created. wifiReceiver stays null when
		// onPostResume never passed its permission check.
		if (wifiReceiver != null) {
			unregisterReceiver(wifiReceiver);
		}

		if (bluetoothReceiver != null) {
			unregisterReceiver(bluetoothReceiver);
		}

		if (null != progressDialog) {
			progressDialog.dismiss();
		}

		super.onDestroy();
	}

	@Override
	public void onPostResume() {
		super.onPostResume();

		// Every resume with permission replaces the Wi-Fi receiver. The old one is unregistered
		// first, so only one receiver is registered, and then a new scan starts.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		} else {
			if (wifiReceiver != null) {
				unregisterReceiver(wifiReceiver);
			}
			wifiReceiver = new WifiReceiver(this.wifiManager, this.wifiRecords);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
			registerReceiver(wifiReceiver, intentFilter);
			wifiManager.startScan();
		}
	}

	@Override
	public void onClick(View view) {
		// Each click builds and connects a new tracker and replaces the field.
		locationTracker = new LocationTracker(this, this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		listenCellInfo();
	}

	@Override
	public void onStop() {
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Only the screen that the shared listener reports to releases it. onRestart listens again.
		PhoneSignalListener listener = PhoneSignalListener.instance;
		if (manager != null && listener != null && listener.listener == this) {
			manager.listen(listener, PhoneStateListener.LISTEN_NONE);
			listener.listener = null;
		}
		super.onStop();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 123: {

				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					locationTracker = new LocationTracker(this, this);
					listenCellInfo();

					ImageView locationIcon = findViewById(R.id.meas_gps);
					locationIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_location_on, null));

				}
				break;
			}

			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// handle Bluetooth request - if the user opted to enable Bluetooth
		if (requestCode == 1) {
			if (null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
				Timber.d("Bluetooth enabled");

				if (!bluetoothAdapter.isDiscovering()) {
					bluetoothAdapter.startDiscovery();
				} else {
					bluetoothAdapter.cancelDiscovery();
					bluetoothAdapter.startDiscovery();
				}
				// set icon
				ImageView bluetoothIcon = findViewById(R.id.meas_ble);
				bluetoothIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ble_on, null));
			}
		}

		// Code 6 comes from the status branch of resolveLocationError, and it is handled only if
		// location is now enabled.
		if (requestCode == 6 && isLocationEnabled()) {

			if (null != locationTracker) {
				if (resultCode == RESULT_OK) {
					Timber.i("User agreed to make required location settings changes.");
				} else if (resultCode == RESULT_CANCELED) {
					((MeasurementActivity) locationTracker.host)
							.resolveLocationError(null, null, "User choose not to make required location settings changes.");
				}
			}

			//restart wifi scan for first time launcher
			if (null != wifiManager) {
				wifiManager.startScan();
			}

			// set icon
			ImageView locationIcon = findViewById(R.id.meas_gps);
			locationIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_location_on, null));

		}
	}

	/**
	 * From API 28 the single system location switch decides. Before that, location counts as
	 * enabled if either the network or the GPS provider is on.
	 */
	public final boolean isLocationEnabled() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			return locationManager.isLocationEnabled();
		} else {
			return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
					|| locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
	}

	/**
	 * Listening needs coarse permission, while reading all cells also needs fine permission.
	 * Without coarse permission the method returns before anything is registered.
	 */
	public final void listenCellInfo() {

		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return;
		}

		// Get the TelephonyManager
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (null == telephonyManager) {
			return;
		}

		// shared listener, created on first use
		PhoneSignalListener listener;
		// One listener is shared by all instances and created under a class lock the first time it
		// is needed.
		synchronized (PhoneSignalListener.class) {
			if (PhoneSignalListener.instance == null) {
				PhoneSignalListener.instance = new PhoneSignalListener();
			}
			listener = PhoneSignalListener.instance;
		}
		// The shared listener now reports to this screen, and onStop detaches it only while it
		// still points here.
		listener.listener = this;

		int events = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_INFO;

		telephonyManager.listen(listener, events);

		// cell details need the fine location permission
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return;
		}

		// get all cells
		cellInfos = telephonyManager.getAllCellInfo();
		// antennaRecords is passed by reference for the converter to fill from the current cell
		// list.
		AppUtils.convertCellInfos(cellInfos, antennaRecords);
	}

	// callbacks
	public void resolveLocationError(ConnectionResult result, Status status, String rationaleMessage) {
		if (result != null) {
			if (result.hasResolution()) {
				try {
					if (result.hasResolution()) {
						PendingIntent resolution = result.getResolution();
						startIntentSenderForResult(resolution.getIntentSender(), 9000, null, 0, 0, 0);
					}
				} catch (IntentSender.SendIntentException e) {
					Timber.e(e, "Could not start resolution for result.");
				}
			}
			return;
		}

		if (status != null) {
			try {
				PendingIntent resolution = status.getResolution();
				if (resolution != null) {
					startIntentSenderForResult(resolution.getIntentSender(), 6, null, 0, 0, 0);
				}
			} catch (IntentSender.SendIntentException e) {
				Timber.e(e, "Could not send intent.");
			}
		}
	}


}
