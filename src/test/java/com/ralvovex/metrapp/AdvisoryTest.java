/*
 * Exercises the advisory screens against an HttpServer on the loopback address that serves the
 * page field as HTML. Each test starts from a fresh, agreed install, sets page, then opens
 * GroupAdvisoryActivity or calls ServiceAdvisoryBO directly. The tests cover how entries are
 * parsed and grouped by line code, the row counts and colours, the detail screen, and the single
 * message row shown when the read fails.
 */
package com.ralvovex.metrapp;

import static com.ralvovex.metrapp.AppRun.next;
import static com.ralvovex.metrapp.AppRun.rowText;
import static com.ralvovex.metrapp.AppRun.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.ralvovex.metrapp.activities.GroupAdvisoryActivity;
import com.ralvovex.metrapp.activities.R;
import com.ralvovex.metrapp.activities.ServiceAdvisoryActivity;
import com.ralvovex.metrapp.constants.SpecificConstants;
import com.ralvovex.metrapp.vo.GroupAdvisoryVO;
import com.ralvovex.metrapp.vo.ServiceAdvisoryVO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.metrapp.bo.ServiceAdvisoryBO;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Service advisories, read from a page served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryTest {

	private HttpServer server;
	private String page;

	@Before
	public void setUp() throws Exception {
		AppRun.freshInstall();
		AppRun.startAgreed();
		// Port 0 lets the system pick a free port, so each test gets its own server. The URL below
		// reads the port back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// page is read at request time, so a test must set it before anything fetches the URL.
		server.createContext("/advisories.html", exchange -> {
			byte[] body = page.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		SpecificConstants.SERVICE_ADVISORY_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/advisories.html";
	}

	@After
	public void tearDown() {
		// Stops with no delay so that the next test's server can start at once.
		server.stop(0);
	}

	/**
	 * The dt's class carries the line code as given, and its text is the trimmed code. The link
	 * title sits between dt and dd, so parsing has to skip it to reach the detail.
	 */
	private static String entry(String lineCode, String title, String detail) {
		return "<dt class=\"" + lineCode + "\">" + lineCode.trim() + "</dt><a href=\"#\">" + title + "</a>"
				+ "<dd class=\"detail\" id=\"d\">" + detail + "</dd>";
	}

	private static String page(String... entries) {
		return "<div><dl>" + String.join("", entries) + "</dl></div>";
	}

	@Test
	public void advisoriesAreGroupedByLineWithTheirDetails() throws Exception {
		// One BNSF entry and two UPNW entries, so the group rows should read 1 and 2.
		page = page(entry(SpecificConstants.BNSF, "Delays", "Inbound trains run 10 minutes late."),
				entry(SpecificConstants.UPNW, "Track work", "Weekend track work near Des Plaines."),
				entry(SpecificConstants.UPNW, "Platform closed", "Arlington Heights outbound platform closed."));
		GroupAdvisoryActivity groups = Robolectric.buildActivity(GroupAdvisoryActivity.class).setup().get();
		ListView list = (ListView) groups.findViewById(R.id.list);
		// Eleven rows, one per line, including lines with no entries: row 8 shows 0.
		assertEquals(11, list.getCount());
		assertEquals("Burlington Northern", rowText(list, 0, R.id.text1));
		assertEquals("1", rowText(list, 0, R.id.text2));
		assertEquals("Union Pacific Northwest", rowText(list, 9, R.id.text1));
		assertEquals("2", rowText(list, 9, R.id.text2));
		assertEquals("0", rowText(list, 8, R.id.text2));
		assertEquals(View.VISIBLE, groups.findViewById(R.id.lineTop).getVisibility());
		View bnsf = list.getAdapter().getView(0, null, list);
		// Row 0's colour is the first colour-array entry, set by AdvisoryAdapter.
		assertEquals(Color.parseColor("#468400"), ((ColorDrawable) bnsf.getBackground()).getColor());
		// Tapping the UPNW row opens its details, listed in page order.
		tapRow(list, 9);
		ServiceAdvisoryActivity details = next(groups, ServiceAdvisoryActivity.class);
		ListView detailList = (ListView) details.findViewById(R.id.list);
		assertEquals(2, detailList.getCount());
		assertEquals("Weekend track work near Des Plaines.", rowText(detailList, 0, R.id.text2));
		assertEquals("Arlington Heights outbound platform closed.", rowText(detailList, 1, R.id.text2));
	}

	@Test
	public void aFailedReadShowsOneMessageRow() throws Exception {
		// No context serves this path, so the server answers 404 and the read fails.
		SpecificConstants.SERVICE_ADVISORY_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.html";
		GroupAdvisoryActivity groups = Robolectric.buildActivity(GroupAdvisoryActivity.class).setup().get();
		ListView list = (ListView) groups.findViewById(R.id.list);
		assertEquals(1, list.getCount());
		assertEquals(AppConstants.NO_ADVISORY_MSG, rowText(list, 0, R.id.text2));
		// The single message row hides lineTop, and tapping it starts no screen.
		assertEquals(View.GONE, groups.findViewById(R.id.lineTop).getVisibility());
		tapRow(list, 0);
		assertNull(shadowOf(groups).getNextStartedActivity());
	}

	@Test
	public void otherLinksAndSplitTextKeepEachDetailWithItsLine() throws Exception {
		// Adds links outside the dl and &amp; entities in the dt and dd text. The detail must come
		// out decoded, and each detail must stay with its own line.
		page = "<div><a href=\"/\">Home</a><dl><dt class=\"" + SpecificConstants.BNSF + "\">BNSF &amp; Aurora</dt><a href=\"#\">Delays</a>"
				+ "<dd class=\"detail\" id=\"d\">Trains run late &amp; crowded.</dd>"
				+ entry(SpecificConstants.UPNW, "Track work", "Weekend work.") + "</dl><a href=\"/more\">More</a></div>";
		Map<String, List<ServiceAdvisoryVO>> byLine = new HashMap<String, List<ServiceAdvisoryVO>>();
		for (GroupAdvisoryVO group : new ServiceAdvisoryBO().getGroupAdvisoryList()) {
			byLine.put(group.getRouteName(), group.getRouteAdvisoryLst());
		}
		assertEquals(1, byLine.get("Burlington Northern").size());
		assertEquals("Trains run late & crowded.", byLine.get("Burlington Northern").get(0).getAdvisoryDtl());
		assertEquals("Weekend work.", byLine.get("Union Pacific Northwest").get(0).getAdvisoryDtl());
	}

	@Test
	public void lineCodesKeepNorthAndNorthwestAndTheMilwaukeeLinesApart() throws Exception {
		// UPN and UPNW, and MDN and MDW, share line names. Giving them 1, 2, 1 and 3 entries means
		// any mixing of codes would change a count.
		page = page(entry(SpecificConstants.UPN, "a", "up-n"), entry(SpecificConstants.UPNW, "b", "up-nw"),
				entry(SpecificConstants.UPNW, "c", "up-nw"), entry(SpecificConstants.MDN, "d", "md-n"),
				entry(SpecificConstants.MDW, "e", "md-w"), entry(SpecificConstants.MDW, "f", "md-w"),
				entry(SpecificConstants.MDW, "g", "md-w"));
		Map<String, String> counts = new HashMap<String, String>();
		for (GroupAdvisoryVO group : new ServiceAdvisoryBO().getGroupAdvisoryList()) {
			counts.put(group.getRouteName(), group.get(GroupAdvisoryVO.KEY_COUNT));
		}
		assertEquals("1", counts.get("Union Pacific North"));
		assertEquals("2", counts.get("Union Pacific Northwest"));
		assertEquals("1", counts.get("Milwaukee North"));
		assertEquals("3", counts.get("Milwaukee West"));
	}
}
