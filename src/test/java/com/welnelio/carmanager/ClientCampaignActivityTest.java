/*
 * Sets the current city configuration, opens the campaign screen, and runs the main looper until
 * the activity's adapter holds at least one campaign from the backend started by AppHost.
 */
package com.welnelio.carmanager;

import static org.junit.Assert.assertTrue;

import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the campaign list shows what the server sends for the city. */
@RunWith(RobolectricTestRunner.class)
public class ClientCampaignActivityTest {

	@Test
	public void refreshShowsServerCampaigns() {
		AppHost.start();
		Configuration city = new Configuration();
		city.setCityFullCode("310000");
		// Set before setup(), so it is already in place when the activity's lifecycle runs.
		BaseActivity.currentConfiguration = city;
		final ClientCampaignActivity activity = Robolectric.buildActivity(ClientCampaignActivity.class).setup().get();

		assertTrue(AppHost.idleUntil(() -> activity.campaignAdapter != null
				&& activity.campaignAdapter.getCount() > 0));
	}
}
