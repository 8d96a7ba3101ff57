/*
 * Builds a vertical soft keyboard with four rows. The first row holds digit keys. The next three
 * rows hold lowercase letter keys in the order of the letters array. A case-toggle image key opens
 * the third row, and the fourth row sits between a space key and a backspace key. The constructor
 * walks letters and digits with shared index counters, so the key counts per row must add up to
 * the array lengths. Letter keys are passed through cacheKey, and the toggle listener rewrites the
 * text and value of every key that getCacheKeys returns.
 */
package com.symetor.keyboard.letter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.symetor.keyboard.base.BaseKey;
import com.symetor.keyboard.base.BaseKeyboard;
import com.symetor.keyboard.base.ImageKey;
import com.symetor.keyboard.base.KeyButton;
import com.symetor.keyboard.base.KeyRow;
import com.symetor.keyboard.base.ResourceLoader;

public class LetterKeyboard extends BaseKeyboard{

	/**
	 * The letters and digits field initializers run after super(context) and before this body, so
	 * both arrays are filled by the time the rows are built.
	 */
	public LetterKeyboard(Context context) {
		super(context);
		
		this.setOrientation(LinearLayout.VERTICAL);
		
		KeyRow row1 = new KeyRow(getContext());
		
		// Resets both cursors so the indexing below starts from the first element of each array.
		letterIndex = 0;
		digitIndex = 0;
		// Java evaluates arguments left to right, so digits[digitIndex] and digits[digitIndex++]
		// read the same slot before the index advances. With digitIndex 0 the key gets text "1"
		// and value "1", and the cursor becomes 1. Ten calls use all ten digits, and an eleventh
		// would throw ArrayIndexOutOfBoundsException.
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		row1.addKey(initKey(new KeyButton(getContext(), digits[digitIndex],digits[digitIndex++], 0, 1.0f)));
		this.addView(row1);
		
		KeyRow row2 = new KeyRow(getContext());
		
		// Letter keys go through cacheKey, while the digit keys go through initKey. This row takes
		// letters 0 to 9, q through p.
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row2.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		this.addView(row2);
		
		KeyRow row3 = new KeyRow(getContext());

		// The case-toggle key is held in mKey so its click listener can be attached once all rows
		// are built. It shows up_case.png as its normal image while upperCase is false.
		BaseKey mKey= new ImageKey(getContext(), "", null, 115,1.0f,ResourceLoader.loadImage("up_case.png"),ResourceLoader.loadImage("up_case_press.png"));/*大写锁定*/

		row3.addKey(mKey);						
		// Nine letters follow the toggle key, indices 10 to 18, a through l.
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row3.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		this.addView(row3);
			
		KeyRow row4 = new KeyRow(getContext());
		// The space key has an empty label and a single space as its value, and it shares the
		// 0.95f argument with the backspace key at the other end of the row.
		row4.addKey(new KeyButton(getContext(), "", " ", 62, 0.95f,ResourceLoader.loadImage("letter_space.png"),ResourceLoader.loadImage("letter_space_press.png")));/*空格*/
		
		// The last seven letters, indices 19 to 25 (z through m), leave letterIndex at 26, the
		// array length.
		row4.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row4.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row4.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row4.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row4.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row4.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		row4.addKey(cacheKey(new KeyButton(getContext(), letters[letterIndex],letters[letterIndex++], 0, 1.0f)));
		// The backspace key has an empty label and a null value.
		BaseKey backSpaceKey = new ImageKey(getContext(), "", null, 67,0.95f,ResourceLoader.loadImage("letter_delete.png"),ResourceLoader.loadImage("letter_delete_press.png"));/*删除*/
		row4.addKey(backSpaceKey);
		this.addView(row4);
		
		// Each tap flips upperCase and then rebuilds every cached key from its current text and
		// value, so the case lives in the keys themselves: "q" becomes "Q" on one tap and "q"
		// again on the next.
		mKey.setPrivateOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("keyboard-testing","mIsUpper: "+upperCase);
				upperCase = !upperCase;
				for(BaseKey item : getCacheKeys()){
					String text = item.getText().toString();
					String keyValue = item.getValue().toString();
					item.setTextAndValue(upperCase?text.toUpperCase():text.toLowerCase(), upperCase?keyValue.toUpperCase():keyValue.toLowerCase());
				}
				((BaseKey)v).setImages(upperCase?"up_case_press.png":"up_case.png",upperCase?"up_case.png":"up_case_press.png");
			}
		});
		
	}
	
	/**
	 * The array order fixes key positions: entries 0 to 9 fill row two, 10 to 18 row three, and 19
	 * to 25 row four.
	 */
	private String[] letters = {"q","w","e","r","t","y","u","i","o","p","a","s","d","f","g","h","j","k","l","z","x","c","v","b","n","m"};
	private String[] digits = {"1","2","3","4","5","6","7","8","9","0"};
	/**
	 * These cursors are advanced by each key creation in the constructor, and within this class
	 * they are read only there.
	 */
	int letterIndex = 0;
	int digitIndex = 0;
	/**
	 * Read and flipped by the toggle listener; it starts false because every letter key is created
	 * lowercase.
	 */
	private boolean upperCase = false;

}
