/*
 * Supplies the soundboard view with a fragment manager and the shared sound manager.
 */
package com.brirovio.soundboardlibrary;

import android.support.v4.app.FragmentManager;

public interface SoundboardContextProvider {
	public FragmentManager getDefaultFragmentManager();
	public SoundManager getSoundManager();
}
