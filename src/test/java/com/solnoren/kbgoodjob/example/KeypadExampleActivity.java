/*
 * Drives the keypad library from a bare screen whose only view is an EditText. openKeypads asks
 * for three Activity keypads tied to that field and one keypad inside this view. Each request goes
 * through step, which prints either the returned value or the exception with the first library
 * frame it passed, so one failing keypad does not stop the others. Keypads that answer later are
 * printed by onActivityResult. onCreate has to run before openKeypads, or field is still null when
 * it reaches onNFilter.
 */
package com.solnoren.kbgoodjob.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.melvivio.nfilter.NFilter;

import java.io.PrintStream;
import java.util.concurrent.Callable;

/**
 * The calling app screen of the start command (README): it opens each keypad kind through NFilter's own API,
 * as the app's screens do, and prints what each step returns and what comes back in onActivityResult.
 */
public class KeypadExampleActivity extends Activity {
    /**
     * Public and static so a test can swap in its own stream and read every printed line.
     */
    public static PrintStream out = System.out;
    private EditText field;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        field = new EditText(this);
        setContentView(field);
    }

    /** The character, number and serial-number keypads as Activities, the PIN keypad in this screen's view. */
    public void openKeypads() {
        // Distinct request codes 1 to 3 let the onActivityResult printout tell the three keypads
        // apart.
        openActivityKeypad("character", NFilter.KEYPADCHAR, 1);
        openActivityKeypad("number", NFilter.KEYPADNUM, 2);
        openActivityKeypad("serial", NFilter.KEYPADSERIALNUM, 3);
        step("PIN (in-view): onViewNFilter", () -> NFilter.getInstance(this).onViewNFilter(NFilter.KEYPADPINNUM, false));
    }

    private void openActivityKeypad(String kind, long keypadType, int requestCode) {
        step(kind + ": onNFilter", () -> {
            NFilter.getInstance(this).onNFilter(field, keypadType, requestCode);
            return "asked for the keypad, request " + requestCode;
        });
    }

    private void step(String name, Callable<Object> call) {
        try {
            out.println(name + " -> " + call.call());
        } catch (Throwable e) {
            out.println(name + " -> stopped: " + where(e));
        }
    }

    /** The exception and the first line of the keypad library it came from. */
    static String where(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("com.melvivio.")) {
                return e + " at " + frame;
            }
        }
        return e.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        out.println("result of request " + requestCode + ": " + (resultCode == RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED")
                + ", extras " + (data == null ? null : data.getExtras()));
    }
}
