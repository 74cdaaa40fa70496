/*
 * Drives a UserClient against GameServer on a loopback port. One test syncs one action and reads
 * the stored profile back, and the other calls a port where nothing listens. user builds a GameApi
 * whose base URL points at the given port, so every request of the returned client goes to the
 * local server. GameServer.stop runs after each test, so each test starts its own server.
 */
package com.telrilin.projectx.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.ActionData;
import com.telrilin.projectx.protocol.action.ActionType;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.action.ChangeResourceOperation;
import com.telrilin.projectx.protocol.action.Operation;
import com.telrilin.projectx.protocol.action.OperationData;
import com.telrilin.projectx.protocol.action.OperationType;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.server.client.UserClient;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.shared.model.ProfileDataKey;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

public class BackendClientTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	private static UserClient user(final int port) {
		return new GameApi() {
			@Override
			public String getBaseUrl() {
				return "http://127.0.0.1:" + port + "/";
			}
		}.getUser();
	}

	@Test
	public void loginThenSyncKeepsTheProfileOnTheServer() throws Exception {
		// Port 0 lets GameServer.start choose a free port and return it; a fresh profile is
		// expected not to need a sync.
		UserClient user = user(GameServer.start(0));
		assertFalse(user.getProfile("app-1", false, 0).needSync);

		Action action = new Action();
		// Index 1 is what the server must report back as lastActionIndex after the sync.
		action.index = 1;
		action.setFlags[0] = true;
		action.type = ActionType.START_ACTIVITY;
		action.data = new ActionData();
		action.operations = new ArrayList<Operation>();
		Resource coins = new Resource(ResourceType.CHAPTER_STAR, "coins");
		OperationData change = new OperationData();
		// On a fresh profile this change of 50 must read back as Long 50 under the same Resource
		// key.
		change.changeResourceOperation = new ChangeResourceOperation(coins, 50);
		action.operations.add(new Operation(OperationType.CHANGE_RESOURCE, change));
		OperationData name = new OperationData();
		name.changeNameOperation = new ChangeNameOperation("Ann");
		action.operations.add(new Operation(OperationType.CHANGE_NAME, name));
		ArrayList<Action> actions = new ArrayList<Action>();
		actions.add(action);
		// The sync of the one-action list is expected to answer Tier.VALUE_0.
		assertEquals(Tier.VALUE_0, user.getItems("app-1", actions));

		// The two masks are OR-ed, so one read returns both the resources and the customization
		// parts checked below.
		ProfileData data = user.getRecord("app-1", ProfileDataKey.RESOURCES.mask | ProfileDataKey.CUSTOMIZATION.mask);
		assertEquals(1, data.lastActionIndex);
		assertEquals(Long.valueOf(50), data.resources.get(coins));
		assertEquals("Ann", data.customization.name);
		// After the sync the same profile call reports needSync true, the opposite of the first
		// call.
		assertTrue(user.getProfile("app-1", false, 0).needSync);
	}

	@Test
	public void callWhileTheServerIsDownFailsInTheTransport() throws Exception {
		// Starting and then stopping the server leaves a port nothing listens on, so the call must
		// throw before fail() is reached.
		int port = GameServer.start(0);
		GameServer.stop();
		try {
			user(port).getProfile("app-1", false, 0);
			fail();
		} catch (org.apache.a.b.c e) {
			// the transport error that ApiCall's failure path answers with null
		}
	}
}
