/*
 * Builds a scrollable grid of toggle buttons, one per sound key, and sends each button's taps and
 * context-menu choices to a SoundManager taken from the hosting context. init casts that context
 * to SoundboardContextProvider and picks two or three columns from the physical screen width.
 * populateSoundboard then fills the table and stores each button's key, title and cleaned file
 * name as view tags. A tap plays or releases the sound. A long press opens a context menu whose
 * items depend on the manager's ringtone, notification and alarm state, and onMenuItemClick uses
 * the item id to find the button and read its tags back.
 */
package com.brirovio.soundboardlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;

public class SoundboardView extends ScrollView implements View.OnClickListener, View.OnLongClickListener, View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

	private LayoutInflater mLayoutInflater;
	/**
	 * Sound keys in the form "<prefix>::<title>"; the caller's list is stored by reference.
	 */
	private ArrayList<String> mKeys;
	/**
	 * Passed to playSound, releasePlayer and createAudio so the manager can place each sound in
	 * this board's category.
	 */
	private String mCategory;
	/**
	 * Table added by populateSoundboard; onMenuItemClick looks up buttons here by id, so menu
	 * actions need populateSoundboard to have run first.
	 */
	private TableLayout mSoundboard;
	private SoundboardContextProvider mContextProvider;
	private Context mCtx;
	
	// number of button columns, based on the screen width
	private int mColumns = 2;

	public SoundboardView(Context context) {
		super(context);
		init(context);
	}

	public SoundboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SoundboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Shared by all three constructors, so inflation, the provider cast and the column count are
	 * set up however the view is created.
	 */
	private void init(Context context) {
		
		mCtx = context;
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	try {
    		// The context must implement SoundboardContextProvider; the rethrow keeps the
    		// exception type but adds the offending context to the message.
    		mContextProvider = (SoundboardContextProvider) context;
    	} catch (ClassCastException e) {
    		throw new ClassCastException(context.toString() + " must implement the SoundboardContextProvider interface");
    	}
    	
        // get device information
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts pixel width to a density-independent width using the physical horizontal dpi:
        // 480 px at xdpi 240 gives 480*160/240 = 320, so two columns; 800 px at xdpi 160 gives
        // 800, so three.
        int screenWidthDips = (int) (dm.widthPixels * DisplayMetrics.DENSITY_DEFAULT / dm.xdpi);
        if (screenWidthDips >= 450) {
        	mColumns = 3;
        } else {
        	mColumns = 2;
        }
	}

    /**
     * Inflates a fresh table and fills it row by row in list order, then adds it as this
     * ScrollView's child. A ScrollView holds only one direct child, so this should be called once
     * per view.
     */
    public void populateSoundboard(String category, ArrayList<String> keys) {

		mKeys = keys;
		mCategory = category;
		
		TableLayout soundboard = (TableLayout) mLayoutInflater.inflate(R.layout.soundboard_content, null);
        // Ceiling division: 7 keys in 3 columns gives 2 full rows plus 1, so 3 rows, and the last
        // row holds a single button.
        int rowCount = (mKeys.size() / mColumns) + (mKeys.size() % mColumns == 0 ? 0 : 1);
        for(int i = 0, index = 0; i < rowCount; i++) {
        	
            TableRow newRow = (TableRow) mLayoutInflater.inflate(R.layout.table_row, null);
            
            for(int j = 0; j < mColumns; j++) {
	            // Once all keys are placed, the remaining cells of the last row are left empty
	            // rather than padded with blank buttons.
	            if (index < mKeys.size()) {
	            	
	            	ToggleButton newButton = new ToggleButton(mCtx);
	            	
	            	String key = mKeys.get(index); 
	            	// Takes the text after the first "::"; a key with no "::" makes this index out
	            	// of range and throws.
	            	String title = key.split("::")[1];
	            	
	            	// configure the toggle button
	            	newButton.setLines(2);
	            	// Styling is applied in code, so every button looks the same regardless of the
	            	// table_row layout.
	            	newButton.setBackgroundResource(R.drawable.simple_button);
	            	newButton.setTextSize(14);
	            	newButton.setTypeface(Typeface.DEFAULT);
	            	newButton.setTextColor(getResources().getColor(R.color.dark_shadow));
	            	newButton.setShadowLayer(0.75f, 0.75f, 0.75f, getResources().getColor(R.color.light_shadow));
	            	newButton.setText(title);
	            	newButton.setTextOff(title);
	            	// While the toggle is checked the label switches to this prompt, and it
	            	// returns to the title when unchecked.
	            	newButton.setTextOn("Click to Stop");
	            	
	            	// make note of key, title, and index for context menu
	            	newButton.setTag(R.id.tag_key, key);
	            	newButton.setTag(R.id.tag_title, title);
	            	// The file name is derived from the title, so two sounds whose titles clean to
	            	// the same name share the same stored audio files.
	            	newButton.setTag(R.id.tag_file_name, SoundManager.cleanFileName(title));
	            	// tag_index is 1-based text, while the view id set next is the 0-based
	            	// position; menu items reuse that id to find the button again.
	            	newButton.setTag(R.id.tag_index, Integer.toString(index + 1));
	            	
	            	// set the button id
	            	newButton.setId(index++);
	            	
	            	// add event listeners
	            	newButton.setOnClickListener(this);
	            	newButton.setOnLongClickListener(this);
	            	newButton.setOnCreateContextMenuListener(this);
	            	
	            	// add the button to the row
	                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
	                	newRow.addView(newButton, new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT, 1));
	                } else {
	                	newRow.addView(newButton, new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT, 1));
	                }
	            }
            }

            // Each row is added even when only partly filled.
            soundboard.addView(newRow);
        }
        
        this.addView(soundboard);
        mSoundboard = soundboard;
    }

    /**
     * Builds a menu whose items and header badges reflect the sound's current state. Each item
     * gets the button's id as its item id and an order value from 1 to 8 that fixes its position
     * regardless of when it is added.
     */
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	    	
    	// Set when an older, unused copy of this sound exists for some role, which makes the
    	// delete option worth offering.
    	boolean add_delete_link = false;
    	
		String file_name = (String) v.getTag(R.id.tag_file_name);
		// The button id equals its list position and becomes every item's id, which lets
		// onMenuItemClick find this button in mSoundboard.
		int index = v.getId();
    	
		//
		// header
		//
		LinearLayout header = (LinearLayout) mLayoutInflater.inflate(R.layout.context_menu_header, null);
		TextView title = (TextView)header.findViewById(R.id.sound_title);
		title.setText((String) v.getTag(R.id.tag_title));
    	    	
    	//
    	// Ringtone
    	//
    	SoundManager soundManager = mContextProvider.getSoundManager();
    	// When a ringtone copy exists and is the current default, the header shows a badge instead
    	// of the menu item; otherwise the item is added.
    	if (soundManager.hasRingtone(file_name)) {
    		// exists
    		if (soundManager.isCurrentRingtone(file_name)) {
    			// current default ringtone
    			header.findViewById(R.id.default_ringtone).setVisibility(View.VISIBLE);
    			header.findViewById(R.id.context_divider).setVisibility(View.VISIBLE);
    		} else {
    			// old ringtone
    			menu.add(0, index, 1, "Set as Default Ringtone").setOnMenuItemClickListener(this);
    			add_delete_link = true;
    		}
    		// check if this is a contact ringtone
    		if (soundManager.isContactRingtone(file_name)) {
    			// ringtone for a contact
    			header.findViewById(R.id.contact_ringtone).setVisibility(View.VISIBLE);
    			header.findViewById(R.id.context_divider).setVisibility(View.VISIBLE);
    			// A copy used as a contact's ringtone is not offered for deletion. This clears
    			// only the flag set by the ringtone branch; the notification and alarm checks
    			// below can set it again.
    			add_delete_link = false;
    		}
    	} else {
    		// doesn't exist
    		menu.add(0, index, 1, "Set as Default Ringtone").setOnMenuItemClickListener(this);
    	}
    	
    	//
    	// Notification
    	//
    	if (soundManager.hasNotification(file_name)) {
    		// exists
    		if (soundManager.isCurrentNotification(file_name)) {
    			// current default sound
    			header.findViewById(R.id.default_notification).setVisibility(View.VISIBLE);
    			header.findViewById(R.id.context_divider).setVisibility(View.VISIBLE);
    		} else {
    			// old default sound
    			menu.add(0, index, 2, "Set as Default Notification").setOnMenuItemClickListener(this);
    			add_delete_link = true;
    		}
    	} else {
    		// doesn't exist
    		menu.add(0, index, 2, "Set as Default Notification").setOnMenuItemClickListener(this);
    	}
    	
    	//
    	// Alarm
    	//
    	if (soundManager.hasAlarm(file_name)) {
    		// exists
    		if (soundManager.isCurrentAlarm(file_name)) {
    			// current default sound
    			header.findViewById(R.id.default_alarm).setVisibility(View.VISIBLE);
    			header.findViewById(R.id.context_divider).setVisibility(View.VISIBLE);
    		} else {
    			// old default sound
    			menu.add(0, index, 3, "Set as Default Alarm").setOnMenuItemClickListener(this);
    			add_delete_link = true;
    		}
    	} else {
    		// doesn't exist
    		menu.add(0, index, 3, "Set as Default Alarm").setOnMenuItemClickListener(this);
    	}
    	
    	//
    	// Delete unwanted copies
    	//
    	if (add_delete_link) {
    		menu.add(0, index, 6, "Delete Unused Copies").setOnMenuItemClickListener(this);
    		// The size details of the unused copies are shown only when storage can be read, but
    		// the delete item is added either way.
    		if (soundManager.isReadable()) {
	    		// display information about the unused copies
	    		TextView unused = (TextView)header.findViewById(R.id.unused_info);
	    		unused.setText(soundManager.getUnusedInfo(file_name));
	    		unused.setVisibility(View.VISIBLE);
    		}
    	}
    	    	
    	//
    	// Contact
    	//
    	if (soundManager.canSetContactRingtone()) {
    		menu.add(0, index, 4, "Set as Contact's Ringtone").setOnMenuItemClickListener(this);
    	}

    	//
    	// Save to SD
    	//
    	if (!soundManager.isSavedToSd(file_name)) {
    		// Once the sound is already on the SD card, the save option is left out.
    		menu.add(0, index, 5, "Save to SD Card").setOnMenuItemClickListener(this);
    	}
    	
    	// 
    	// Hide/Show
    	//
    	String key = (String) v.getTag(R.id.tag_key);
    	// Hidden state is tracked by sound key, while the ringtone, notification and alarm checks
    	// use the cleaned file name.
    	if (soundManager.isHidden(key)) {
    		menu.add(0, index, 7, "Show This Sound").setOnMenuItemClickListener(this);
    	} else {
    		menu.add(0, index, 7, "Hide This Sound").setOnMenuItemClickListener(this);
    	}
    	
    	//
    	// Share
    	//
    	menu.add(0, index, 8, "Share This Sound").setOnMenuItemClickListener(this);
    	   			
    	// set the context menu's header
        menu.setHeaderView(header);
    }
        
    /**
     * Actions are chosen by the item's title text, so these strings must match exactly the ones
     * added in onCreateContextMenu. Hide and show need only the key. Every other action needs
     * readable storage and a Uri, either for an existing copy or for one newly created, before it
     * is applied.
     */
    public boolean onMenuItemClick(MenuItem item) {
    	
    	// get the selected tone
    	ToggleButton selectedTone = (ToggleButton) mSoundboard.findViewById(item.getItemId());
    	
    	// get the metadata
    	String sound_key = (String) selectedTone.getTag(R.id.tag_key);
		String file_name = (String) selectedTone.getTag(R.id.tag_file_name);
		String sound_title = (String) selectedTone.getTag(R.id.tag_title);
		
		String item_title = (String) item.getTitle();
		
    	// get a reference to the sound manager
    	SoundManager soundManager = mContextProvider.getSoundManager();
    	
    	// special utility actions using key
    	if (item_title.equals("Hide This Sound")) {
    		
    		// The button is passed so the manager can update that view directly.
    		soundManager.hideSound(sound_key, selectedTone);
    		Toast.makeText(mCtx, "Press menu to view hidden sounds.", Toast.LENGTH_LONG).show();
    		return true;
    		
    	} else if (item_title.equals("Show This Sound")) {
    		
    		soundManager.showSound(sound_key, selectedTone);
    		Toast.makeText(mCtx, "\"" + sound_title + "\" restored. Open the menu to undo this action.", Toast.LENGTH_LONG).show();
    		return true;
    		
    	} else {
    		
    		// check to see if external storage device is available
    		if (soundManager.isReadable()) {
		    	
		    	// get the audio Uri
		    	Uri soundUri;
		    	// The item title is passed as well, so the existence check can depend on the
		    	// requested role.
		    	if (soundManager.hasAudio(file_name, item_title)) {
		    		if (item_title.equals("Delete Unused Copies")) {
		    			// Check to see if the SD card is writable
		    			if (soundManager.isWritable()) {
		        			long total_bytes = soundManager.deleteAudio(file_name);
		        			if (total_bytes > 0) {
		        				// Bytes to megabytes: 3145728 deleted bytes show as 3.00 Mb in the
		        				// dialog.
		        				float total_mb = total_bytes / 1048576.0f;
			    				DialogFragment newFragment = SimpleAlertDialogFragment.newInstance(String.format("Deleted unused copies:\n\n\t\t%.2f Mb", total_mb), AlertDialog.THEME_HOLO_DARK);
			    				newFragment.show(mContextProvider.getDefaultFragmentManager(), "delete_single_dialog");
		        			} else {
				        		// A result of zero or less is treated as a failure, but the item
				        		// still counts as handled.
				        		Toast.makeText(mCtx, "Error: could not delete files, make sure external storage device is mounted", Toast.LENGTH_SHORT).show();	
		        			}
				    		return true;
		    			} else {
			        		Toast.makeText(mCtx, "Error: external storage device not currently writable", Toast.LENGTH_SHORT).show();	
			        		return false;
		    			}
		    		} else {
		    			// get the Uri for the existing file
		    			soundUri = soundManager.getAudioUri(file_name, item_title);
		    			// A missing Uri stops the action here, so none of the set, share or save
		    			// branches below receive null.
		    			if (soundUri == null) {
		    				Toast.makeText(mCtx, "Error: could not get a Uri for the file", Toast.LENGTH_SHORT).show();	
		    				return false;
		    			}
		    		}
		    	} else {
		    		// create the file if we can and then get the Uri
		    		if (soundManager.isWritable()) {
			    		// Creating a copy needs writable storage; the key, title and category let
			    		// the manager write the audio and label it.
			    		soundUri = soundManager.createAudio(sound_key, file_name, sound_title, item_title, mCategory);
		    		} else {
		    			Toast.makeText(mCtx, "Error: external storage device not currently writable", Toast.LENGTH_SHORT).show();	
		    			return false;
		    		}
		    		if (soundUri == null) {
		    			Toast.makeText(mCtx, "Error: could not create the file", Toast.LENGTH_SHORT).show();	
		    			return false;
		    		}
		    	}
		    	
		    	// set the sound, now that we have the Uri
		    	if (item_title.equals("Set as Contact's Ringtone")) {
		    		// The Uri is handed to the manager, which picks the contact and assigns the
		    		// ringtone.
		    		soundManager.pickContactForRingtone(soundUri);
		    		return true;
		    	} else if (item_title.equals("Save to SD Card")) {
		    		// Reaching this point means a copy already exists or has just been created, so
		    		// saving needs only the confirmation.
		    		Toast.makeText(mCtx, "Successfully saved the \"" + sound_title + "\" to the SD card in the \"Music\" directory.", Toast.LENGTH_LONG).show();
		    		return true;
		    	} else if (item_title.equals("Share This Sound")) {
		    		soundManager.shareSound(soundUri, sound_title);
		    		return true;
		    	} else {
		    		// Covers the three "Set as Default" titles; the title tells the manager which
		    		// default to replace.
		    		soundManager.setDefaultSound(soundUri, sound_title, item_title);
		    		return true;
		    	}
	    	} else {
	    		// Returning false tells the menu that the item was not handled.
	    		Toast.makeText(mCtx, "Error: external storage device not currently available. It must be mounted before you can edit sounds.", Toast.LENGTH_SHORT).show();
	    		return false;
	    	}
    	}
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View view) {
    	
    	// The toggle has already flipped when onClick runs, so checked means the user just turned
    	// it on and the sound should start.
    	ToggleButton tv = (ToggleButton)view;
    	SoundManager soundManager = mContextProvider.getSoundManager();
    	if (tv.isChecked()) {
    		soundManager.playSound(tv, mCategory);
    	} else {
    		soundManager.releasePlayer(tv, mCategory);
    	}
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    public boolean onLongClick(View v) {
		// Opens the menu built by onCreateContextMenu. Returning true consumes the long press, so
		// no tap follows and the sound does not toggle.
		v.showContextMenu();
    	return true;
    }
}
