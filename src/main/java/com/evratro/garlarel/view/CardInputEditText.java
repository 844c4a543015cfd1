/*
 * An edit text that groups characters into blocks of four separated by spaces. A TextWatcher
 * rebuilds the whole text when an edit lands before the end, or when the text at the end reaches a
 * length that is a multiple of 5. It then restores the cursor. getTextWithoutSpace returns the
 * value without the grouping spaces.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CardInputEditText extends AppCompatEditText {
    public CardInputEditText(Context context) {
        // Delegates to the two-argument constructor, which registers the watcher.
        this(context, null);
    }

    public CardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(watcher);
    }

    public CardInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(watcher);
    }

    /**
     * Field initializers run after super(...) returns and before the constructor body, so watcher
     * is already set when it is registered.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }

            // Any exception is printed and swallowed, so a formatting error leaves the text as
            // typed.
            try {
                //当输入或删除的位置小于总长度时，需要进行重新排列
                boolean isNeddRow = start + count < s.length();
                //在末尾输入且长度为5的倍数时，也需要重新排列（每隔4个字符添加一个空格）
                boolean isAddAtEnd = !isNeddRow && s.length() > 0 && s.length() % 5 == 0;
                if (isNeddRow || isAddAtEnd ) {
                    String targetStr = s.toString();
                    targetStr = targetStr.replace(" ", "");
                    StringBuilder targetStrBuilder = new StringBuilder();
                    // "123456789" becomes "1234 5678 9".
                    for (int i = 0; i < targetStr.length(); i = i + 4) {
                        if (i > 0) {
                            targetStrBuilder.append(" ");
                        }
                        if (i + 4 <= targetStr.length())
                            targetStrBuilder.append(targetStr.substring(i, i + 4));
                        else {
                            targetStrBuilder.append(targetStr.substring(i, targetStr.length()));
                        }
                    }

                    // Detached during setText so the rewrite doesn't re-enter onTextChanged; it is
                    // attached again after the cursor is placed.
                    removeTextChangedListener(watcher);
                    setText(targetStrBuilder);

                    if (isNeddRow && count <= 1) {
                        if (isNeddRow) {
                            // Deletion case. Removing the '5' from "1234 5678" gives start 5,
                            // before 1, so defaultPosition is 5. Because 5 is a multiple of 5, the
                            // cursor goes to 4, before the space.
                            if (count == 0) {
                                int defaultPosition = start - before + 1;
                                if (defaultPosition % 5 == 0) {
                                    setSelection(start - before > 0 ? start - before : 0);
                                } else {
                                    setSelection(defaultPosition > targetStrBuilder.length() ? targetStrBuilder.length() : defaultPosition);
                                }
                            } else {
                                // Single-character insert case. Typing at index 4 of "1234 5678"
                                // gives currentPosition 5, so the cursor skips the new space to 6
                                // in "1234 0567 8". Typing at index 2 leaves it at 3.
                                int currentPosition = start - before + count;
                                if (currentPosition % 5 == 0) {
                                    int targetPosition = start + count - before + 1 >= targetStrBuilder.length() ? targetStrBuilder.length() : start + count - before + 1;
                                    setSelection(targetPosition);
                                } else {
                                    setSelection(start + count - before);
                                }
                            }
                        }
                    } else {
                        // Pastes of more than one character, and reformats at the end, put the
                        // cursor at the end.
                        setSelection(targetStrBuilder.length());
                    }

                    addTextChangedListener(watcher);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public String getTextWithoutSpace(){
        return super.getText().toString().replace(" ","");
    }
}
