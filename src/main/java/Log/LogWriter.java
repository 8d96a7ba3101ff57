package Log;

public class LogWriter {
}
