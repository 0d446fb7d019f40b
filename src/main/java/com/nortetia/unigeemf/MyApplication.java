package com.nortetia.unigeemf;

import a.q.e_2;
import a.q.f_2;

import android.content.Context;

import app.logging.AndroidLogTree;

public class MyApplication extends f_2 {
   @Override
   public void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      e_2.e(this);
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Runs once per process, before any activity is created, so AndroidLogTree is in place when
      // the activities run.
      f.a.a_2.b(new AndroidLogTree());
   }

}
