/*
 * Report handler that shows each message as a toast through ToastKit.
 */
package reporter;

import app.util.ToastKit;

public class ToastReporter implements ReporterHandler {
    @Override
    public void report(String message) {
        ToastKit.show(message);
    }
}
