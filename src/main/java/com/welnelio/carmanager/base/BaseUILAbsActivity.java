package com.welnelio.carmanager.base;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ImageLoader;
import com.welnelio.carmanager.ActionMenu;
import com.welnelio.carmanager.OptionsMenuItem;

/**
 * Activity base with a menu for clearing the image loader's caches.
 */
public abstract class BaseUILAbsActivity extends BaseActivity {

	/** 图片加载器实例 */
	protected ImageLoader imageLoader = ImageLoader.a();

	@Override
	public boolean onCreateOptionsMenu(ActionMenu menu) {
		getSupportMenuInflater().a(R.menu.menu_uil_image_loader, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(OptionsMenuItem item) {
		boolean result = true;
		// Unknown items return false so the menu can handle them as usual.
		switch (item.e()) {
		case R.id.item_clear_memory_cache:
			imageLoader.d();
			break;
		case R.id.item_clear_disc_cache:
			imageLoader.h();
			break;
		default:
			result = false;
		}
		return result;
	}

}
