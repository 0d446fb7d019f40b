/*
 * Lists every stored measurement, newest id first, through a HistoryAdapter over the database
 * result. List rows cannot be selected.
 */
package com.nortetia.unigeemf;

import android.os.Bundle;
import android.widget.ListView;

import app.history.HistoryAdapter;

import com.nortetia.unigeemf.database.AppDatabase;

public class HistoryActivity extends MainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
        initCommonViews();

		final ListView lv = findViewById(R.id.listview_history);
		lv.setAdapter(new HistoryAdapter(AppDatabase.getInstance(this).getMeasurementDao().findAllOrderByIdDesc(),this));
		lv.setChoiceMode(ListView.CHOICE_MODE_NONE);

	}


}
