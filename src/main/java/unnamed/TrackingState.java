/*
 * Tracking state with a float progress on top of the base state and steps.
 */
package unnamed;

public class TrackingState extends TrackingStateBase {

	public float progress = 0.0f;
	
	public TrackingState() {
		
	}
	
	
	public void reset() {
        state = 0;
        steps.clear();
        progress = 0.0f;
	}
	
	public void setProgress(final int progress) {
		// An unchanged progress is skipped only once the state is nonzero; otherwise it still runs
		// updateState.
		if (state != 0 && this.progress == progress) {
			return;
		}
		this.progress = progress;
		if (state == 1) {
			notifyStateChanged();
		}
		updateState();
	}
	
        public void complete() {
            state = 2;
        }
}
