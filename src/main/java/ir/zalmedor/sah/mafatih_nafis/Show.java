/*
 * Shows one item's text lines from the local SQLite database as a scrolling reader, with toolbar
 * toggles for day/night colours, translation display, font size, favourite status, a saved reading
 * position and timed auto-scroll. onCreate reads display settings from the Constants table and the
 * item's rows from Lines into parallel arrays. setTEXTS then rebuilds the whole scroll content
 * from those arrays and the current colour and size fields, and every toggle that changes
 * appearance writes its setting back and calls setTEXTS again. The translation and font toggles
 * first record, through dofinalpos, which row is at the top, and scroll back to that row's frame
 * by id after the rebuild. The database handle stays open for the activity's life and is closed in
 * onDestroy.
 */
package ir.zalmedor.sah.mafatih_nafis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

public class Show extends Activity {

	/**
	 * Parallel arrays of length allrecs, index i holding row i of the item in L_prio order;
	 * priority[i] is i + 1 and doubles as that row's frame view id.
	 */
	public int[] priority;
	public String[] matn;
	public String[] fors;
	public String[] tarjome;
	public int[] rowtype;
	public int Itemid;
	/**
	 * 1 right after the current position was saved with the marker button, reset to 0 by any touch
	 * on the scroll view; it decides whether the next tap saves or clears.
	 */
	private int tainjaFlag;
	public String itemname;
	public String searchstr;
	public int allrecs;
	public int istrans;
	public int fontpack;
	public int dayORnight;
	SQLiteDatabase sqliteDB;
	public String color1, color2, color3, color4, color5, color6;
	public int scpos, isfavstar;
	/**
	 * Size set filled by initalFontsizes: F1 to F3 are text sizes in dip, S1 is also the
	 * auto-scroll step in pixels, and MD and MD1 are bottom margins for translation and Arabic
	 * lines.
	 */
	public int l1, l2, l3, F1, F2, F3, S1, S2, S3, S4, MD, MD1, MT, scrollspeed,isauto;
	ImageView popup_but;
	public String fonttypename;
	public int fonttype;
	public Handler mHandler;
	/**
	 * Read by the auto-scroll thread on each loop and written from the UI thread; volatile so the
	 * thread sees it cleared.
	 */
	public volatile boolean continue_or_stop;
	Thread autoThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isauto=0;
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_show);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		final ScrollView s = findViewById(R.id.s);
		final ProgressDialog pdial = new ProgressDialog(Show.this);

		// Item id defaults to 1 when the extra is absent; itemname and searchstr may be null, and
		// a null searchstr turns off highlighting in setTEXTS.
		Itemid = getIntent().getIntExtra("Itemid", 1);
		itemname = getIntent().getStringExtra("itemname");
		searchstr = getIntent().getStringExtra("search");

		// Each Constants read below assumes the row exists; moveToFirst on an empty cursor would
		// leave getInt with no row to read. Ids used here: 1 translation flag, 8 scroll speed, 6
		// font type, 7 day/night, 2 font pack.
		sqliteDB = SQLiteDatabase.openOrCreateDatabase(getDatabasePath("mafatihdb.db").getPath(), null);
		Cursor constantcursor = sqliteDB.rawQuery("SELECT * FROM Constants where _id=1", null);
		constantcursor.moveToFirst();
		istrans = constantcursor.getInt(constantcursor.getColumnIndex("C_value"));
		constantcursor.close();

		constantcursor = sqliteDB.rawQuery("SELECT * FROM Constants where _id=8", null);
		constantcursor.moveToFirst();
		scrollspeed = constantcursor.getInt(constantcursor.getColumnIndex("C_value"));
		constantcursor.close();
		
		constantcursor = sqliteDB.rawQuery("SELECT * FROM Constants where _id=6", null);
		constantcursor.moveToFirst();
		fonttype = constantcursor.getInt(constantcursor.getColumnIndex("C_value"));
		constantcursor.close();
		
		fonttype=1;
		if(fonttype==1)
		{
			fonttypename="nassim-bold.ttf";
		}

		constantcursor = sqliteDB.rawQuery("SELECT * FROM Constants where _id=7", null);
		constantcursor.moveToFirst();
		dayORnight = constantcursor.getInt(constantcursor.getColumnIndex("C_value"));
		constantcursor.close();
		LinearLayout backbakadr= findViewById(R.id.backbakadr);
		LinearLayout backasli= findViewById(R.id.backasli);
		ImageView moonico= findViewById(R.id.icoMoon);
		// Value 1 picks the light scheme and any other value the dark one; color1 to color6 feed
		// every text and line colour built later in setTEXTS and LinesTextView.
		if (dayORnight == 1) {
			backasli.setBackgroundResource(R.drawable.new9pa);
			backbakadr.setBackgroundResource(R.drawable.kadr);
			moonico.setImageResource(R.drawable.newico1);
			color1 = "#6f320e";
			color2 = "#000000";
			color3 = "#696969";
			color4 = "#001f7b";
			color5 = "#ad9553";
			color6 = "#c95b20";
		} else {
			backasli.setBackgroundResource(R.drawable.new9pan);
			backbakadr.setBackgroundResource(R.drawable.kadrnnn);
			moonico.setImageResource(R.drawable.newico1_2);
			color1 = "#7a8ac4";
			color2 = "#cbd8ff"; // sefid
			color3 = "#c6edaf";
			color4 = "#d3c870"; // yel
			color5 = "#3f4574";
			color6 = "#c95b20";
		}

		moonico.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// doInBackground returns at once, so the work happens in onPostExecute on the UI
				// thread, and the spinner dialog only shows while the task is queued and the
				// rebuild runs.
				class DayNightTask extends AsyncTask<String, String, Boolean> {

					final Show activity;
					private ProgressDialog nDialog;
					private final ImageView moonico;
					private final LinearLayout backasli;
					private final LinearLayout backbakadr;

					DayNightTask(Show show, ImageView moonico, LinearLayout backasli, LinearLayout backbakadr) {
						activity = show;
						this.moonico = moonico;
						this.backasli = backasli;
						this.backbakadr = backbakadr;
					}

					protected void onPreExecute() {
						super.onPreExecute();
						nDialog = new ProgressDialog(activity);
						nDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						nDialog.setMessage("لطفا منتظر بمانید ...");
						nDialog.setIndeterminate(false);
						nDialog.setCancelable(true);
						nDialog.show();
					}

					protected Boolean doInBackground(final String... args) {
						return false;
					}

					protected void onPostExecute(final Boolean success) {

						// Switches only between 1 and 2, persisting the new value to Constants id
						// 7 before rebuilding the text with the new colours; any other value
						// leaves everything as is and just closes the dialog.
						if (activity.dayORnight == 1) {
							activity.sqliteDB.execSQL("UPDATE Constants set C_value=2 WHERE _id=7");
							activity.dayORnight = 2;
							moonico.setImageResource(R.drawable.newico1_2);
							backasli.setBackgroundResource(R.drawable.new9pan);
							backbakadr.setBackgroundResource(R.drawable.kadrnnn);
							activity.color1 = "#7a8ac4";
							activity.color2 = "#cbd8ff"; // sefid
							activity.color3 = "#c6edaf";
							activity.color4 = "#d3c870"; // yel
							activity.color5 = "#3f4574";
							activity.color6 = "#c95b20";
							activity.setTEXTS(activity.istrans);
						} else if (activity.dayORnight == 2) {
							activity.sqliteDB.execSQL("UPDATE Constants set C_value=1 WHERE _id=7");
							activity.dayORnight = 1;
							moonico.setImageResource(R.drawable.newico1);
							backasli.setBackgroundResource(R.drawable.new9pa);
							backbakadr.setBackgroundResource(R.drawable.kadr);
							activity.color1 = "#6f320e";
							activity.color2 = "#000000";
							activity.color3 = "#696969";
							activity.color4 = "#001f7b";
							activity.color5 = "#ad9553";
							activity.color6 = "#c95b20";
							activity.setTEXTS(activity.istrans);
						}
						if (nDialog != null) {
							nDialog.dismiss();
							nDialog = null;
						}
					}

				}

				DayNightTask daynightdo = new DayNightTask(Show.this, moonico, backasli, backbakadr);
				daynightdo.execute();
			}
		});

		ImageView farsiico = findViewById(R.id.icofarsi);
		if (istrans == 1) {
			farsiico.setImageResource(R.drawable.newico4_2);
		} else {
			farsiico.setImageResource(R.drawable.newico4);
		}

		farsiico.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// dofinalpos must run before the rebuild, while the old frames still hold their
				// laid-out positions, and it also shows the wait dialog.
				final int viewRowId = dofinalpos(s, pdial);
				Handler handler1 = new Handler();
				// The rebuild runs after 50 ms and the scroll restore after 100 ms, so the new
				// frames exist and have had time to be laid out before their top is read; both
				// posts go to the main thread.
				handler1.postDelayed(new Runnable() {

					@SuppressLint("NewApi")
					@Override
					public void run() {
						if (istrans == 1) {
							sqliteDB.execSQL("UPDATE Constants set C_value=0 WHERE _id=1");
							istrans = 0;
							farsiico.setImageResource(R.drawable.newico4);
							setTEXTS(istrans);
						} else if (istrans == 0) {
							sqliteDB.execSQL("UPDATE Constants set C_value=1 WHERE _id=1");
							istrans = 1;
							farsiico.setImageResource(R.drawable.newico4_2);
							setTEXTS(istrans);
						}
					}
				}, 50);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@SuppressLint("NewApi")
					@Override
					public void run() {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
							// The new frames reuse ids 1 to allrecs, so the id taken from the old
							// layout finds the matching new frame.
							FrameLayout frame = findViewById(viewRowId);
							int top = 0;
							// A result of 0 means the first row lies below the scroll position, or
							// there are no rows. No frame has id 0, so the view scrolls to the top
							// instead.
							if (viewRowId > 0) {
								top = frame.getTop();
							}
							s.setScrollY(top);
							// The dialog is dismissed only inside this version check, so it stays
							// up below that API level.
							pdial.dismiss();
						}
					}
				}, 100);

			}
		});

		constantcursor = sqliteDB.rawQuery("SELECT * FROM Constants where _id=2", null);
		constantcursor.moveToFirst();
		fontpack = constantcursor.getInt(constantcursor.getColumnIndex("C_value"));
		constantcursor.close();

		initalFontsizes(fontpack);

		ImageView fonB = findViewById(R.id.icoFbig);
		ImageView fonS = findViewById(R.id.icoFsmall);
		fonS.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final int viewRowId = dofinalpos(s, pdial);
				Handler handler1 = new Handler();
				handler1.postDelayed(new Runnable() {

					@SuppressLint("NewApi")
					@Override
					public void run() {

						// Keeps the pack at 1 or above; at 1 nothing changes, but the scroll
						// restore still runs.
						if (fontpack > 1) {
							fontpack--;

							initalFontsizes(fontpack);

							sqliteDB.execSQL("UPDATE Constants set C_value=" + fontpack + " WHERE _id=2");
							setTEXTS(istrans);
						}
					}
				}, 50);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@SuppressLint("NewApi")
					@Override
					public void run() {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
							FrameLayout frame = findViewById(viewRowId);
							int top = 0;
							if (viewRowId > 0) {
								top = frame.getTop();
							}
							s.setScrollY(top);
							pdial.dismiss();
						}
					}
				}, 100);

			}
		});

		fonB.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				final int viewRowId = dofinalpos(s, pdial);
				Handler handler1 = new Handler();
				handler1.postDelayed(new Runnable() {

					@SuppressLint("NewApi")
					@Override
					public void run() {

						// Caps the pack at 5, the largest set initalFontsizes defines.
						if (fontpack < 5) {
							fontpack++;

							sqliteDB.execSQL("UPDATE Constants set C_value=" + fontpack + " WHERE _id=2");

							initalFontsizes(fontpack);
							setTEXTS(istrans);
						}
					}
				}, 50);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@SuppressLint("NewApi")
					@Override
					public void run() {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
							FrameLayout frame = findViewById(viewRowId);
							int top = 0;
							if (viewRowId > 0) {
								top = frame.getTop();
							}
							s.setScrollY(top);
							pdial.dismiss();
						}
					}
				}, 100);
			}
		});

		constantcursor = sqliteDB.rawQuery("SELECT M_fav FROM M_Items where _id=" + Itemid, null);
		constantcursor.moveToFirst();
		isfavstar = constantcursor.getInt(constantcursor.getColumnIndex("M_fav"));
		constantcursor.close();
		final ImageView iv = findViewById(R.id.icoStar);
		if (isfavstar == 1) {
			iv.setImageResource(R.drawable.newico5_2);
		} else {
			iv.setImageResource(R.drawable.newico5);
		}

		iv.setOnClickListener(new View.OnClickListener() {

			// Each listener keeps its own copy of the favourite flag and item id, so repeated taps
			// alternate between adding and removing without rereading M_Items.
			int isfavstar1 = isfavstar;
			int thisitemid = Itemid;

			public void onClick(View v) {
				Toast toast = null;
				if (isfavstar1 == 1) {
					sqliteDB.execSQL("UPDATE M_Items set M_fav=0 WHERE _id=" + thisitemid);
					toast = Toast.makeText(getApplicationContext(), "از فهرست شخصی حذف شد.", Toast.LENGTH_SHORT);
					isfavstar1 = 0;
					iv.setImageResource(R.drawable.newico5);
				} else if (isfavstar1 == 0) {
					sqliteDB.execSQL("UPDATE M_Items set M_fav=1 WHERE _id=" + thisitemid);
					toast = Toast.makeText(getApplicationContext(), "به فهرست شخصی اضافه گردید.", Toast.LENGTH_SHORT);
					isfavstar1 = 1;
					iv.setImageResource(R.drawable.newico5_2);
				}
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});

		// Rows come back in L_prio order and are numbered 1, 2, 3 by position rather than by their
		// stored priority values.
		Cursor cursor = sqliteDB.rawQuery("SELECT * FROM Lines where L_M_id=" + Itemid + " ORDER BY L_prio ASC", null);
		allrecs = cursor.getCount();
		matn = new String[allrecs];
		fors = new String[allrecs];
		tarjome = new String[allrecs];
		rowtype = new int[allrecs];
		priority = new int[allrecs];

		if (allrecs != 0) {
			cursor.moveToFirst();
			for (int i = 0; i < allrecs; i++) {
				String arabtext = cursor.getString(cursor.getColumnIndex("L_text"));
				String forstext = cursor.getString(cursor.getColumnIndex("L_fors"));
				int rtype = cursor.getInt(cursor.getColumnIndex("L_type"));
				String frtext = cursor.getString(cursor.getColumnIndex("L_Translate"));
				// A missing translation becomes a single space so later replace and setText calls
				// have a string to work on.
				if (frtext == null) {
					frtext = " ";
				}
				matn[i] = arabtext;
				fors[i] = forstext;
				tarjome[i] = frtext;
				priority[i] = i + 1;
				rowtype[i] = rtype;
				cursor.moveToNext();
			}
		}
		cursor.close();

		setTEXTS(istrans);
		final ImageView tainja = findViewById(R.id.tainja);
		tainjaFlag = 0;

		// Returning false lets the scroll view still handle the touch; any touch marks the saved
		// position as stale by clearing tainjaFlag.
		s.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(final View v, MotionEvent event) {
				tainja.setImageResource(R.drawable.tainja0);
				tainjaFlag = 0;
				return false;
			}
		});

		constantcursor = sqliteDB.rawQuery("SELECT M_position FROM M_Items where _id=" + Itemid, null);
		constantcursor.moveToFirst();
		scpos = constantcursor.getInt(constantcursor.getColumnIndex("M_position"));
		constantcursor.close();

		Handler handler = new Handler();
		// Delayed 100 ms so the rows built by setTEXTS have height before the stored M_position
		// offset is applied; the marker icon only lights when a non-zero position was stored.
		handler.postDelayed(new Runnable() {

			@SuppressLint("NewApi")
			@Override
			public void run() {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
					s.setScrollY(scpos);

				if (scpos > 0)
					if (tainjaFlag == 0)
						tainja.setImageResource(R.drawable.tainja1);
			}
		}, 100);

		tainja.setOnClickListener(new View.OnClickListener() {
			int thisitemid = Itemid;

			public void onClick(View v) {

				// With a saved position and no touch since the last save, a tap clears it to 0; in
				// every other case the current scroll offset is saved. Two taps in a row without
				// scrolling therefore save and then clear.
				if (scpos > 0) {
					if (tainjaFlag == 1) {
						scpos = 0;
						sqliteDB.execSQL("UPDATE M_Items set M_position=0 WHERE _id=" + thisitemid);
						tainja.setImageResource(R.drawable.tainja0);
						Toast.makeText(Show.this, "متن از ابتدا نماش داده خواهد شد", Toast.LENGTH_SHORT).show();
					} else {
						scpos = s.getScrollY();
						tainjaFlag = 1;
						sqliteDB.execSQL("UPDATE M_Items set M_position=" + scpos + " WHERE _id=" + thisitemid);
						tainja.setImageResource(R.drawable.tainja1);
						Toast.makeText(Show.this, "موقعیت فعلی نمایش متن ذخیره شد", Toast.LENGTH_SHORT).show();
					}

				} else {

					scpos = s.getScrollY();
					tainjaFlag = 1;
					sqliteDB.execSQL("UPDATE M_Items set M_position=" + scpos + " WHERE _id=" + thisitemid);
					tainja.setImageResource(R.drawable.tainja1);
					Toast.makeText(Show.this, "موقعیت فعلی نمایش متن ذخیره شد", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		final LinearLayout speedsckadr= findViewById(R.id.scrollSpeedKadr);
		speedsckadr.setVisibility(View.GONE);
		TextView spsc=findViewById(R.id.scsptext);
		spsc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
	    spsc.setGravity(Gravity.CENTER);
	    spsc.setText(scrollspeed+"");
	    SeekBar seekBar = findViewById(R.id.seekBar1);
	    // Progress 0 to 19 maps to 1 to 20 seconds; for example progress 4 shows 5 and stores 5.
	    seekBar.setMax(19);
	    seekBar.setProgress(scrollspeed-1);
	    seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){
	        @Override
	        public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
	        	int number = seekBar.getProgress()+1;
	            spsc.setText(number+"");
	        }

	        @Override
	        public void onStartTrackingTouch(SeekBar seekBar) {}

	        @Override
	        public void onStopTrackingTouch(SeekBar seekBar) {
	        	// The speed is stored and applied only when the drag ends, while the label follows
	        	// every change.
	        	int number = seekBar.getProgress()+1;
	        	sqliteDB.execSQL("UPDATE Constants set C_value="+number+" WHERE _id=8");
	            spsc.setText(number+"");
	            scrollspeed=number;
	            Toast.makeText(Show.this, "حرکت خودکار هر "+scrollspeed+" ثانیه", Toast.LENGTH_SHORT).show();
	        }
	    });
	    
	    final ImageView auto_iv= findViewById(R.id.icoAuto);
	    auto_iv.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Turning auto mode off clears continue_or_stop and interrupts the thread's sleep,
				// so it ends at once and a thread started later runs alone.
				if (isauto==1) {
					isauto=0;
					auto_iv.setImageResource(R.drawable.newico6);
		    		speedsckadr.setVisibility(View.GONE);
		    		continue_or_stop= false;
		    		autoThread.interrupt();
				} else if (isauto==0) {
					isauto=1;
					auto_iv.setImageResource(R.drawable.newico6_2);
					speedsckadr.setVisibility(View.VISIBLE);
					
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						// Created on the UI thread, so the posted runnables move the scroll view
						// on that thread rather than the worker.
						mHandler = new Handler();
						
						continue_or_stop= true;
						
						// Scrolls down by S1 every scrollspeed seconds until auto mode is turned off
						autoThread = new Thread(new Runnable(){
						    @Override
						    public void run() {
						       while(continue_or_stop){
						            try {  
						                // scrollspeed is read on each loop, so a new seek bar
						                // value applies from the next pause; for example speed 3
						                // with pack 2 moves 70 pixels every 3 seconds.
						                Thread.sleep(scrollspeed*1000);  
						                mHandler.post(new Runnable(){
						                    @Override
						                    public void run() {
						                        s.setScrollY(s.getScrollY()+S1);
						                    }
						                });
						            } catch (Exception e) {
						                return;
						            }
						        }
						    }
						});
						autoThread.start();
					}
					
					
				}
				
			}
		});
	}
	

	public void scrolltimer(){
	}
	
	
	// Returns the index of the first row whose top lies below the current scroll position, or
	// allrecs, the last row's id, when the scroll position is inside the last row
	public int dofinalpos(ScrollView s, ProgressDialog pd) {
		// The dialog is left showing; the caller's delayed restore runnable dismisses it.
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("لطفا منتظر بمانید ...");
		pd.setCancelable(false);
		pd.show();

		// Reads the top of frames 1 to allrecs, so setTEXTS must have built them first. With tops
		// 0, 300 and 600 and scrollY 350, the first top above 350 is index 2; as a view id, 2 is
		// the frame at index 1, top 300, the row holding the scroll position.
		int[] toppositions = new int[allrecs];
		for (int kk = 0; kk < allrecs; kk++) {
			FrameLayout frame = findViewById(kk + 1);
			toppositions[kk] = frame.getTop();
		}

		int finalrow = allrecs;
		int thispos = s.getScrollY();

		boolean flag = false;
		// The non-short-circuit & still ends the loop once flag is set, because !flag then makes
		// the condition false.
		for (int row = 0; !flag & row < allrecs; row++) {
			if (toppositions[row] > thispos) {
				finalrow = row;
				flag = true;
			}

		}
		return finalrow;
	}

	/**
	 * Fills the size fields for packs 1 to 5; any other number leaves them at their previous
	 * values, or at 0 before the first call.
	 */
	public void initalFontsizes(int packnum) {
		switch (packnum) {
		case 1:
			l1 = 22;
			l2 = 18;
			l3 = 14;
			F1 = 17;
			F2 = 16;
			F3 = 14;
			S1 = 60;
			S2 = 50;
			S3 = 45;
			S4 = 60;
			MT=50;
			MD = 0;
			// A negative bottom margin pulls the next view up over the Arabic line's bottom
			// padding.
			MD1 = -10;
			break;
		case 2:
			l1 = 25;
			l2 = 21;
			l3 = 17;
			F1 = 22;
			F2 = 18;
			F3 = 17;
			S1 = 70;
			S2 = 60;
			S3 = 45;
			S4 = 70;
			MT=60;
			MD = 0;
			MD1 = -10;
			break;
		case 3:
			l1 = 25;
			l2 = 25;
			l3 = 18;
			F1 = 28;
			F2 = 24;
			F3 = 20;
			S1 = 80;
			S2 = 65;
			S3 = 55;
			S4 = 80;
			MT=65;
			MD = 0;
			MD1 = -10;
			break;
		case 4:
			l1 = 35;
			l2 = 32;
			l3 = 25;
			F1 = 34;
			F2 = 28;
			F3 = 25;
			S1 =100;
			S2 = 80;
			S3 = 70;
			S4 = 100;
			MT=85;
			MD = 0;
			MD1 = -10;
			break;
		case 5:
			l1 = 48;
			l2 = 41;
			l3 = 30;
			F1 = 46;
			F2 = 42;
			F3 = 36;
			S1 = 130;
			S2 = 110;
			S3 = 90;
			S4 = 130;
			MT=115;
			MD = 0;
			MD1 = -15;
			break;

		}
	}

	@SuppressLint("InlinedApi")
	public void setTEXTS(int farsi) {

		// Rebuilds everything in the scroll view from the row arrays, current colours and sizes,
		// so it must follow initalFontsizes and the colour assignments; farsi 1 adds a translation
		// line under each ordinary row.
		Typeface font = Typeface.createFromAsset(getAssets(), "nassim-regular.ttf");
		Typeface fontbold = Typeface.createFromAsset(getAssets(), fonttypename);

		ScrollView s = findViewById(R.id.s);
		// Old rows are dropped, so earlier frame references and their listeners go away; new
		// frames get the same ids 1 to allrecs.
		s.removeAllViews();

		LinearLayout frl = new LinearLayout(this, null);
		frl.setOrientation(LinearLayout.VERTICAL);
		frl.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		frl.removeAllViews();
		s.addView(frl);

		TextView titleT = new TextView(this, null);
		titleT.setTypeface(fontbold);
		titleT.setTextSize(TypedValue.COMPLEX_UNIT_DIP, F1);
		titleT.setTextColor(Color.parseColor(color1));
		titleT.setLineSpacing(0, 1);
		titleT.setGravity(Gravity.CENTER_HORIZONTAL);
		titleT.setText("«" + itemname + "»");
		titleT.setPadding(5, 0, 5, 0);
		frl.addView(titleT);

		for (int j = 0; j < allrecs; j++) {
			final FrameLayout framel = new FrameLayout(this, null);
			framel.setId(priority[j]);
			framel.setBackgroundResource(R.drawable.text_selector);

			LinesTextView Arabic = new LinesTextView(this, null);
			LinesTextView Arabic1 = new LinesTextView(this, null);
			LinesTextView linetv = new LinesTextView(this, null);
			linetv.setBackgroundResource(R.drawable.text_selector);
			Arabic1.setBackgroundResource(R.drawable.text_selector);

			int rtype2 = rowtype[j];
			// Type 2 rows get a single centred text in color4 and size F2 with no translation line
			// and no click handler, only long-press sharing.
			if (rtype2 == 2) {

				Arabic1.setTypeface(fontbold);
				Arabic1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, F2);
				Arabic1.setTextColor(Color.parseColor(color4));
				Arabic1.setLineSpacing(0, 1.5f);
				Arabic1.setGravity(Gravity.CENTER);
				if (searchstr != null) {
					// The search text is wrapped in a red font tag and the line is parsed as HTML;
					// for example search ab in xaby gives x, red ab, y.
					Arabic1.setText(Html.fromHtml(matn[j].replace(searchstr, "<font color='red'>" + searchstr + "</font>")));
				} else {
					Arabic1.setText(matn[j]);
				}
				Arabic1.setPadding(5, 0, 5, 0);

				final String TozihText = matn[j];

				framel.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View view) {
						Intent txtIntent = new Intent(Intent.ACTION_SEND);
						txtIntent.setType("text/plain");
						txtIntent.putExtra(Intent.EXTRA_TEXT, TozihText);
						startActivity(Intent.createChooser(txtIntent, "Share"));
						return true;
					}
				});

				framel.addView(Arabic1);
				frl.addView(framel);

			} else {
				Arabic.setTypeface(fontbold);
				Arabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, F1);
				Arabic.setTextColor(Color.parseColor(color2));
				Arabic.setLineSpacing(0, 1.5f);
				Arabic.setGravity(Gravity.CENTER_HORIZONTAL);
				Arabic.setPadding(5, 0, 5, 0);
				String arabtext = matn[j];
				String forstext = fors[j];

				// With a search, the fors text is shown highlighted when it contains the search
				// term; otherwise the plain matn text appears without highlight.
				if (searchstr != null) {

					if (forstext.indexOf(searchstr) != -1) {
						Arabic.setText(Html.fromHtml(forstext.replace(searchstr, "<font color='red'>" + searchstr + "</font>")));
					} else {
						Arabic.setText(arabtext);
					}

				} else {
					Arabic.setText(arabtext);
				}

				linetv.setTypeface(font);
				linetv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, F3);
				linetv.setTextColor(Color.parseColor(color3));
				linetv.setLineSpacing(0, 1.5f);
				linetv.setPadding(5, 0, 5, 0);
				linetv.setGravity(Gravity.CENTER_HORIZONTAL);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, MD);
				linetv.setLayoutParams(params);

				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params2.setMargins(0, 0, 0, MD1);
				Arabic.setLayoutParams(params2);

				if (searchstr != null) {
					linetv.setText(Html.fromHtml(tarjome[j].replace(searchstr, "<font color='red'>" + searchstr + "</font>")));
				} else {
					linetv.setText(tarjome[j]);
				}

				framel.addView(Arabic);

				final String ShareText = arabtext;
				// Long press shares the unhighlighted Arabic text through the system chooser.
				framel.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View view) {
						Intent txtIntent = new Intent(Intent.ACTION_SEND);
						txtIntent.setType("text/plain");
						txtIntent.putExtra(Intent.EXTRA_TEXT, ShareText);
						startActivity(Intent.createChooser(txtIntent, "Share"));
						return true;
					}
				});

				final String TarjomeText = tarjome[j];
				// A plain tap opens Translation with this row's translation and the current l3, S3
				// and F3 sizes.
				framel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						Intent transIntent = new Intent(Show.this, Translation.class);
						transIntent.putExtra("trans", TarjomeText);
						transIntent.putExtra("l3", l3);
						transIntent.putExtra("s3", S3);
						transIntent.putExtra("f3", F3);
						startActivity(transIntent);
					}
				});

				frl.addView(framel);

				// The translation line is added to the outer column after the frame, not inside
				// it, so tapping it does not open Translation and dofinalpos tops refer only to
				// frames.
				if (farsi == 1) {
					final String TransText = tarjome[j];
					linetv.setOnLongClickListener(new View.OnLongClickListener() {
						public boolean onLongClick(View view) {
							Intent txtIntent = new Intent(Intent.ACTION_SEND);
							txtIntent.setType("text/plain");
							txtIntent.putExtra(Intent.EXTRA_TEXT, TransText);
							startActivity(Intent.createChooser(txtIntent, "Share"));
							return true;
						}
					});
					frl.addView(linetv);
				}

			}
		}
	}

	/**
	 * Inner class so it can read the activity's color5 when built; a colour switch takes effect
	 * because setTEXTS creates new instances.
	 */
	public class LinesTextView extends TextView {

		private Rect mRect;
		private Paint mPaint;

		public LinesTextView(Context context, AttributeSet attrs) {
			super(context, attrs);
			mRect = new Rect();
			mPaint = new Paint();
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(Color.parseColor(color5));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int count = getLineCount();
			int lineheight = getLineHeight();
			Rect r = mRect;
			Paint paint = mPaint;
			// Draws a rule under every text line before the text itself, so the letters sit over
			// the lines; with line height 50, each rule lies 20 pixels below the baseline.
			for (int i = 0; i < count; i++) {
				int baseline = getLineBounds(i, r);
				canvas.drawLine(r.left, (float) (baseline + lineheight / 2.5), r.right, (float) (baseline + lineheight / 2.5), paint);
			}
			super.onDraw(canvas);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Opening the menu starts the Menutop activity instead of showing a menu, and returning
		// true reports it handled.
		super.onCreateOptionsMenu(menu);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			invalidateOptionsMenu();
		}
		startActivity(new Intent(Show.this, Menutop.class));
		return true;
	}

	/**
	 * Ends auto-scroll and closes the database when the reader is finished.
	 */
	@Override
	protected void onDestroy() {
		if (autoThread != null) {
			// Interrupting wakes the auto-scroll thread from sleep so it ends.
			autoThread.interrupt();
		}
		sqliteDB.close();
		super.onDestroy();
	}
	



}
