package com.nortetia.unigeemf.database;

import a.s.h;

import android.content.Context;

public abstract class AppDatabase extends h {

    public abstract MeasurementDao getMeasurementDao();

    public abstract PropositionDao getPropositionDao();

    public abstract RecordWifiDao getRecordWifiDao();

    public abstract RecordBluetoothDao getRecordBluetoothDao();

    public abstract RecordAntennaDao getRecordAntennaDao();


    /**
     * Going from schema 1 to 2 adds a nullable TEXT column. Existing rows get NULL in it.
     */
    public static final a.s.n.a_2 MIGRATION_1_2 = new  a.s.n.a_2(1, 2) {
        @Override

        public void migrate(a.u.a.b_2 db) {
            a.u.a.g.a_2 databaseAdmin = (a.u.a.g.a_2) db;
            databaseAdmin.b.execSQL("ALTER TABLE Measurement ADD COLUMN test TEXT");
        }
    };


    /**
     * Renaming this opens a different file, which starts as an empty database.
     */
    private static final String DB_NAME = "measurements";
    private static AppDatabase INSTANCE;

    /**
     * Synchronized so that simultaneous first calls build only one instance. Using the application
     * context keeps the singleton from holding an Activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            Context appContext = context.getApplicationContext();
            h.a_2 builder = new h.a_2<>(appContext, AppDatabase.class, DB_NAME);
            builder.g = true;
            builder.h_3 = false;
            builder.i = true;
            INSTANCE = (AppDatabase) builder.a();
        }
        return INSTANCE;
    }
}
