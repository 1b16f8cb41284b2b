/*
 * Declares an Android activity that adds no members, so all of its behaviour comes from
 * Capacitor's BridgeActivity.
 */
package de.caldezo.dateabook;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
