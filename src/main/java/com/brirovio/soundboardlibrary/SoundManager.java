package com.brirovio.soundboardlibrary;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.Contacts;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.brirovio.contactmanagerlibrary.ContactInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Plays the bundled sounds (assets/<category>/<sound file>) and keeps their copies in the external
 * storage's public folders: Ringtones, Notifications, Alarms and Music. A copy is named
 * cleanFileName(title) plus the bundled file's extension. Hidden keys persist in SharedPreferences.
 */
public class SoundManager {

	public static final int PICK_CONTACT_REQUEST = 1;

	// folders of the ringtone, notification and alarm copies, and their RingtoneManager types
	private static final String[] SOUND_DIRECTORIES = {Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_ALARMS};
	private static final int[] SOUND_TYPES = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};

	private Activity mActivity;
	private SharedPreferences mHiddenSounds;
	private MediaPlayer mPlayer;
	private ToggleButton mPlayingButton;
	private Uri mContactRingtoneUri;
	private String mLastShownKey;

	public SoundManager(Activity activity) {
		mActivity = activity;
		mHiddenSounds = activity.getSharedPreferences("hidden_sounds", Context.MODE_PRIVATE);
	}

	public static String cleanFileName(String title) {
		return title.replaceAll("[^A-Za-z0-9_-]", "_");
	}

	//
	// storage
	//
	public boolean isReadable() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
	}

	public boolean isWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	private static String getDirectory(String itemTitle) {
		if (itemTitle.equals("Set as Default Notification")) {
			return Environment.DIRECTORY_NOTIFICATIONS;
		} else if (itemTitle.equals("Set as Default Alarm")) {
			return Environment.DIRECTORY_ALARMS;
		} else if (itemTitle.equals("Save to SD Card") || itemTitle.equals("Share This Sound")) {
			return Environment.DIRECTORY_MUSIC;
		}
		return Environment.DIRECTORY_RINGTONES;
	}

	// the copy of fileName in the folder, whatever its extension, or null
	private File findCopy(String directory, String fileName) {
		File[] files = Environment.getExternalStoragePublicDirectory(directory).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName();
			if (name.startsWith(fileName) && name.lastIndexOf('.') == fileName.length()) {
				return files[i];
			}
		}
		return null;
	}

	public boolean hasRingtone(String fileName) {
		return findCopy(Environment.DIRECTORY_RINGTONES, fileName) != null;
	}

	public boolean hasNotification(String fileName) {
		return findCopy(Environment.DIRECTORY_NOTIFICATIONS, fileName) != null;
	}

	public boolean hasAlarm(String fileName) {
		return findCopy(Environment.DIRECTORY_ALARMS, fileName) != null;
	}

	public boolean isSavedToSd(String fileName) {
		return findCopy(Environment.DIRECTORY_MUSIC, fileName) != null;
	}

	public boolean isCurrentRingtone(String fileName) {
		return isCurrent(0, fileName);
	}

	public boolean isCurrentNotification(String fileName) {
		return isCurrent(1, fileName);
	}

	public boolean isCurrentAlarm(String fileName) {
		return isCurrent(2, fileName);
	}

	private boolean isCurrent(int sound, String fileName) {
		File copy = findCopy(SOUND_DIRECTORIES[sound], fileName);
		return copy != null && Uri.fromFile(copy).equals(RingtoneManager.getActualDefaultRingtoneUri(mActivity, SOUND_TYPES[sound]));
	}

	public boolean isContactRingtone(String fileName) {
		File copy = findCopy(Environment.DIRECTORY_RINGTONES, fileName);
		if (copy == null) {
			return false;
		}
		Cursor cursor = mActivity.getContentResolver().query(Contacts.CONTENT_URI, new String[] {Contacts._ID},
				Contacts.CUSTOM_RINGTONE + " = ?", new String[] {Uri.fromFile(copy).toString()}, null);
		if (cursor == null) {
			return false;
		}
		boolean used = cursor.getCount() > 0;
		cursor.close();
		return used;
	}

	// ringtone, notification and alarm copies that are not current; the Music copy never is unused
	private ArrayList<File> getUnusedCopies(String fileName) {
		ArrayList<File> unused = new ArrayList<File>();
		for (int i = 0; i < SOUND_DIRECTORIES.length; i++) {
			File copy = findCopy(SOUND_DIRECTORIES[i], fileName);
			if (copy != null && !isCurrent(i, fileName) && (i > 0 || !isContactRingtone(fileName))) {
				unused.add(copy);
			}
		}
		return unused;
	}

	public String getUnusedInfo(String fileName) {
		ArrayList<File> unused = getUnusedCopies(fileName);
		long bytes = 0;
		for (File copy : unused) {
			bytes += copy.length();
		}
		return String.format("Unused copies: %d (%.2f Mb)", unused.size(), bytes / 1048576.0f);
	}

	public long deleteAudio(String fileName) {
		long bytes = 0;
		for (File copy : getUnusedCopies(fileName)) {
			long length = copy.length();
			if (copy.delete()) {
				bytes += length;
			}
		}
		return bytes;
	}

	public boolean hasAudio(String fileName, String itemTitle) {
		if (itemTitle.equals("Delete Unused Copies")) {
			return !getUnusedCopies(fileName).isEmpty();
		}
		return findCopy(getDirectory(itemTitle), fileName) != null;
	}

	public Uri getAudioUri(String fileName, String itemTitle) {
		File copy = findCopy(getDirectory(itemTitle), fileName);
		return copy == null ? null : Uri.fromFile(copy);
	}

	public Uri createAudio(String key, String fileName, String title, String itemTitle, String category) {
		String soundFile = key.split("::")[0];
		File directory = Environment.getExternalStoragePublicDirectory(getDirectory(itemTitle));
		directory.mkdirs();
		File copy = new File(directory, fileName + soundFile.substring(soundFile.lastIndexOf('.')));
		try (InputStream in = mActivity.getAssets().open(category + "/" + soundFile);
				OutputStream out = new FileOutputStream(copy)) {
			byte[] buffer = new byte[8192];
			for (int read; (read = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			copy.delete();
			return null;
		}
		return Uri.fromFile(copy);
	}

	public void setDefaultSound(Uri uri, String title, String itemTitle) {
		int type = SOUND_TYPES[Arrays.asList(SOUND_DIRECTORIES).indexOf(getDirectory(itemTitle))];
		RingtoneManager.setActualDefaultRingtoneUri(mActivity, type, uri);
		Toast.makeText(mActivity, "\"" + title + "\" is now the default " + itemTitle.substring("Set as Default ".length()).toLowerCase() + ".", Toast.LENGTH_LONG).show();
	}

	public void shareSound(Uri uri, String title) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("audio/*");
		share.putExtra(Intent.EXTRA_STREAM, uri);
		mActivity.startActivity(Intent.createChooser(share, "Share \"" + title + "\""));
	}

	//
	// contacts
	//
	private Intent getPickContactIntent() {
		return new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
	}

	public boolean canSetContactRingtone() {
		return getPickContactIntent().resolveActivity(mActivity.getPackageManager()) != null;
	}

	public void pickContactForRingtone(Uri uri) {
		mContactRingtoneUri = uri;
		mActivity.startActivityForResult(getPickContactIntent(), PICK_CONTACT_REQUEST);
	}

	/**
	 * Takes the contact picker's result, handed on by the activity: the picked contact's custom
	 * ringtone becomes the Uri that pickContactForRingtone kept.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != PICK_CONTACT_REQUEST || resultCode != Activity.RESULT_OK || data == null || mContactRingtoneUri == null) {
			return;
		}
		ContentResolver resolver = mActivity.getContentResolver();
		Cursor cursor = resolver.query(data.getData(), new String[] {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.CUSTOM_RINGTONE}, null, null, null);
		if (cursor == null) {
			return;
		}
		ContactInfo contact = null;
		if (cursor.moveToFirst()) {
			contact = new ContactInfo();
			contact.setId(cursor.getLong(0));
			contact.setDisplayName(cursor.getString(1));
			contact.setCustomRingtone(cursor.getString(2));
		}
		cursor.close();
		if (contact == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put(Contacts.CUSTOM_RINGTONE, mContactRingtoneUri.toString());
		resolver.update(ContentUris.withAppendedId(Contacts.CONTENT_URI, contact.getId()), values, null, null);
		Toast.makeText(mActivity, "Ringtone set for " + contact.getDisplayName() + ".", Toast.LENGTH_LONG).show();
	}

	//
	// hidden sounds
	//
	public boolean isHidden(String key) {
		return mHiddenSounds.getBoolean(key, false);
	}

	public void hideSound(String key, ToggleButton button) {
		mHiddenSounds.edit().putBoolean(key, true).commit();
		((ViewGroup) button.getParent()).removeView(button);
	}

	public void showSound(String key, ToggleButton button) {
		mHiddenSounds.edit().remove(key).commit();
		mLastShownKey = key;
		((ViewGroup) button.getParent()).removeView(button);
	}

	// hides again the sound that showSound last brought back
	public void undoShowSound() {
		if (mLastShownKey != null) {
			mHiddenSounds.edit().putBoolean(mLastShownKey, true).commit();
			mLastShownKey = null;
		}
	}

	//
	// playback
	//
	public void playSound(final ToggleButton button, String category) {
		releasePlayer(mPlayingButton, category);
		mPlayer = new MediaPlayer();
		mPlayingButton = button;
		String soundFile = ((String) button.getTag(R.id.tag_key)).split("::")[0];
		try {
			AssetFileDescriptor afd = mActivity.getAssets().openFd(category + "/" + soundFile);
			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					releasePlayer(button, null);
				}
			});
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			releasePlayer(button, category);
			Toast.makeText(mActivity, "Error: could not play the sound", Toast.LENGTH_SHORT).show();
		}
	}

	public void releasePlayer(ToggleButton button, String category) {
		if (mPlayer != null && button == mPlayingButton) {
			button.setChecked(false);
			mPlayer.release();
			mPlayer = null;
			mPlayingButton = null;
		}
	}
}
