package Utils;

public class FileComparator {
}
