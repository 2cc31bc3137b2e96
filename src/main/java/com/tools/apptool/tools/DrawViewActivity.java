/*
 * Shows the drawing board layout and wires its clear button to the board, which erases every
 * stroke drawn so far.
 */
package com.tools.apptool.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.apptool.R;
import com.tools.apptool.custom.DrawView;

/**
 * 简易画板
 */
public class DrawViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        // The board must exist in activity_draw under R.id.drawBoard.
        DrawView board = findViewById(R.id.drawBoard);
        findViewById(R.id.drawClear).setOnClickListener(v -> board.clear());
    }
}
