/*
 * Report handler that passes each message unchanged to LogKit.business.
 */
package reporter;

import com.calnelio.play.common.utils.LogKit;

public class LogReporter implements ReporterHandler {
    @Override
    public void report(String message) {
        LogKit.business(message);
    }
}
