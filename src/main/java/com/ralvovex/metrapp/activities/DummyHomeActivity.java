package com.ralvovex.metrapp.activities;

import com.ralvovex.qikride.activities.HomeActivity;

/**
 * Home Activity that inherits all functionality of the Base Class
 */
public class DummyHomeActivity extends HomeActivity {


}
