package Utils;

public class RecodeEntity {
}
