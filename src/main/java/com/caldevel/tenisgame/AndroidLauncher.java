/*
 * Android entry point: when the activity is created, it starts the libGDX game with a default
 * Android configuration, which hands control to the game's create and render callbacks.
 */
package com.caldevel.tenisgame;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new TenisGame(), config);
	}
}
