package unnamed;

public final class ResultCallbackHolder {
    public ResultCallback2 target;

    public ResultCallbackHolder(ResultCallback2 callback2) {
        this.target = callback2;
    }
}
