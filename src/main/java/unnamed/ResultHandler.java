/*
 * Handler that delivers a RegisterTask's payload to its listener: a message with what 0 calls
 * onFinishReceived, and any other value calls onFailReceived.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ResultHandler extends Handler {

	public final RegisterTask owner;

	public ResultHandler(RegisterTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
        if (msg.what == 0) {
            RegisterTask task = this.owner;
            task.listener.onFinishReceived(task.payload);
        } else { 
            RegisterTask task = this.owner;
            task.listener.onFailReceived(task.payload);
        }
	}
}
