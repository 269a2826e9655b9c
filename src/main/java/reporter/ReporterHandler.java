package reporter;

/** Where a report message goes. */
public interface ReporterHandler {
    void report(String message);
}
