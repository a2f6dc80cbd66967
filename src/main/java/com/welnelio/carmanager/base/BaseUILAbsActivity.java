/*
 * Replaces the base menu with items that clear the memory or disk cache of the shared ImageLoader.
 */
package com.welnelio.carmanager.base;

import com.welnelio.carmanager.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public abstract class BaseUILAbsActivity extends BaseActivity {

	/** 图片加载器实例 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_uil_image_loader, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.item_clear_memory_cache:
			imageLoader.clearMemoryCache();
			break;
		case R.id.item_clear_disc_cache:
			imageLoader.clearDiskCache();
			break;
		default:
			// Unmatched items return false without calling super, so the base class's home-icon
			// handling is not reached from this activity.
			result = false;
		}
		return result;
	}

}
