/*
 * Wrapper that forwards to a FragmentHostCallback's fragment manager and handles starting and
 * stopping its root loader manager through the flags held on that node.
 */
package unnamed;

public class TreeItemWrapper {
	public final FragmentHostCallback<?> node;
	
	public TreeItemWrapper(FragmentHostCallback<?> node) {
		this.node = node;
	}
	
	public boolean isEmpty() {
		return this.node.fragmentManager.isEmpty();
	}
	
	public void refresh() {
		this.node.fragmentManager.refresh();
	}
	
	public void doLoaderStart() {
		// Starts at most once until doLoaderStop clears loadersStarted again.
		if(!this.node.loadersStarted) {
			// The flag is set before the manager is created, so getOrCreateLoader receives true.
			this.node.loadersStarted = true;
			if(this.node.loaderManager != null) {
				this.node.loaderManager.start();
			}
			else if(!this.node.checkedForLoaderManager){
				// The "(root)" manager is looked up only once; checkedForLoaderManager stays true
				// afterward even if none was returned.
				this.node.loaderManager = this.node.getOrCreateLoader("(root)", this.node.loadersStarted, false);
				if(this.node.loaderManager != null && !this.node.loaderManager.started) {
					this.node.loaderManager.start();
				}
			}
			
			this.node.checkedForLoaderManager = true;
		}
	}

	public FragmentManagerBase getFragmentManager() {
		return this.node.fragmentManager;
	}
	
	public void doLoaderStop(boolean retain) {
		// retainLoaders is recorded even when nothing was started.
		this.node.retainLoaders = retain;
		if((this.node.loaderManager != null) && (this.node.loadersStarted)) {
			this.node.loadersStarted = false;
			if(retain) {
				this.node.loaderManager.retain();
			}
			else {
				this.node.loaderManager.stop();
			}
		}
	}
}
