/*
 * Room database with five DAO accessors and one process-wide instance. getInstance builds it
 * lazily from the application context, and its synchronization keeps concurrent first calls from
 * building two databases.
 */
package com.nortetia.unigeemf.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

public abstract class AppDatabase extends RoomDatabase {

    public abstract MeasurementDao getMeasurementDao();

    public abstract PropositionDao getPropositionDao();

    public abstract RecordWifiDao getRecordWifiDao();

    public abstract RecordBluetoothDao getRecordBluetoothDao();

    public abstract RecordAntennaDao getRecordAntennaDao();


    public static final Migration MIGRATION_1_2 = new  Migration(1, 2) {
        @Override

        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE Measurement ADD COLUMN test TEXT");
        }
    };


    private static final String DB_NAME = "measurements";
    private static AppDatabase INSTANCE;

    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            Context appContext = context.getApplicationContext();
            // The application context keeps the database from holding an activity. Queries are
            // allowed on the main thread, and when the stored schema version has no migration
            // registered with this builder, Room drops and recreates the tables, losing stored
            // rows.
            INSTANCE = Room.databaseBuilder(appContext, AppDatabase.class, DB_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return INSTANCE;
    }
}
