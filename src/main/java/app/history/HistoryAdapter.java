/*
 * Binds a list of Measurement objects to a list view for the history screen. getCount, getItem and
 * getItemId read straight from the measurements list held by reference. getView fills one row
 * layout per position with the Wi-Fi, cell and Bluetooth counts, the exposure value and its icon,
 * a formatted time and an upload-state icon, using the activity for its inflater and resources.
 */
package app.history;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import com.nortetia.unigeemf.HistoryActivity;
import com.nortetia.unigeemf.R;
import com.nortetia.unigeemf.database.Measurement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Adapter to show different fields in a list view.
 */
public class HistoryAdapter extends BaseAdapter {

    public final List<Measurement> measurements;
    public final HistoryActivity activity;

    public HistoryAdapter(List<Measurement> measurements, HistoryActivity activity) {
        this.measurements = measurements;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.measurements.size();
    }

    @Override
    public Object getItem(int position) {
        return this.measurements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the measurement's own id rather than its position in the list.
        return measurements.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;

        //check to see if the reused view is null or not, if is not null then reuse it
        if (convertView == null) {
            // Inflating with attachToRoot false leaves it to the list view to add the row to
            // parent.
            final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.activity_history_item, parent, false);
        } else {
            view = convertView;
        }

        final TextView textWifi = view.findViewById(R.id.his_wifi);
        final TextView textAnt = view.findViewById(R.id.his_cell);
        final TextView textBLE = view.findViewById(R.id.his_ble);
        final TextView textExp = view.findViewById(R.id.his_exp);
        final TextView textDate = view.findViewById(R.id.his_time);
        final ImageView imgExp = view.findViewById(R.id.his_exp_img);
        final ImageView imgUploaded = view.findViewById(R.id.history_uploaded);

        // Every widget in the row is set on each call, so a recycled convertView never keeps text
        // or icons from the row it showed before.
        final Measurement measurement = this.measurements.get(position);
        final Resources resources = this.activity.getResources();

        // The same his_found format string serves all three lines with a name and a count; a null
        // name becomes an empty string rather than the literal text null.
        textWifi.setText(resources.getString(R.string.his_found, measurement.getWifi() != null ? measurement.getWifi() : "", measurement.getWifiCount()));
        textAnt.setText(resources.getString(R.string.his_found, measurement.getAntenna() != null ? measurement.getAntenna() : "", measurement.getAntennaCount()));
        textBLE.setText(resources.getString(R.string.his_found, measurement.getBluetooth() != null ? measurement.getBluetooth() : "", measurement.getBleCount()));
        textExp.setText(resources.getString(R.string.his_exp, measurement.getExposure()));
        try {
            // The timestamp is stored as text holding epoch milliseconds; a null or non-numeric
            // value throws, and the catch below still shows the label with an empty time.
            Date date = new Date(Long.parseLong(measurement.getTimestamp()));
            // The pattern is hours and minutes, then day, month and four-digit year, using the
            // device's default locale and time zone.
            textDate.setText(resources.getString(R.string.his_time, new SimpleDateFormat("HH:mm, dd.MM.yyyy", Locale.getDefault()).format(date)));
        } catch (Exception e) {
            Timber.e(e, "Could not parse timestamp to date.");
            textDate.setText(resources.getString(R.string.his_time, ""));
        }
        // The exposure icon is the vector drawable that AppUtils.getSignalIcon picks for this
        // exposure value.
        imgExp.setImageDrawable(VectorDrawableCompat.create(resources, AppUtils.getSignalIcon(measurement.getExposure()), null));
        // Both branches set an image so a reused row cannot keep the previous row's upload icon.
        if (!measurement.isSent()) {
            imgUploaded.setImageResource(R.drawable.ic_not_uploaded);
        } else {
            imgUploaded.setImageResource(R.drawable.uploaded);
        }

        return view;
    }
}
