package Utils;

public class AlgoManager {
}
