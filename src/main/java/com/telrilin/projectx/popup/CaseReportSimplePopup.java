/*
 * Shows a case report as a scrollable list. accept clears the old content, sets the heading with
 * the report name, adds one label per pending entry, then a statistics header and bullet labels
 * for the results, all into reportContainer, and finally adds simple_report to background. The
 * constructor gives both containers top alignment with no spacing and connects ReportAnimator and
 * the two arrow actors to background. reset and start both clear background, reportContainer and
 * reportLines, so a recycled popup starts empty.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.results.LoadingState;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.casereport.ReportAnimator;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.ItemBox;
import app.core2.Environment;
import app.events.ActorBuilder;
import app.collections.ArrayUtils;
import app.util.Lifecycle;
import app.functional.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseReportSimplePopup extends PopupScreen implements Consumer<LoadingState>, Recyclable {

	/**
	 * Built once and re-added to reportContainer on every accept, after that container has been
	 * cleared.
	 */
	private j statisticsText = (j) findActor("sttistic_text");
	private ItemBox background = (ItemBox) findActor("background");

	private List<String> reportLines = new ArrayList<String>();
	private ItemBox reportContainer = (ItemBox) findActor("report_container");
	private ReportAnimator arrowScroller;

	public CaseReportSimplePopup() {
		super("base.popup.casereport_simple");

		instant = true;
		r.b(0.4f, frame);

		reportContainer.setAlignment(com.badlogic.gdx.scenes.scene2d.f.b.TOP);
		reportContainer.setSpacing(0f);
		reportContainer.layout();

		background.setAlignment(com.badlogic.gdx.scenes.scene2d.f.b.TOP);
		background.setSpacing(0f);
		background.layout();
		
		if (Environment.enabled) {
			background.a(new l() {
				
				// A positive direction scrolls background down; zero or negative scrolls it up.
				// The listener is only added when Environment.enabled is set.
				@Override public final boolean b(k event, float x, float y, int direction) {
					if (direction > 0) background.scrollDown(); else background.scrollUp();
					return true;
				}
			});
		}

		b_2 topBlur = content.b("top_blur");
		r.b(0f, topBlur);
		b_2 bottomBlur = content.b("bottom_blur");
		r.b(0f, bottomBlur);

		arrowScroller = (ReportAnimator) ActorBuilder.of(this,
				(ReportAnimator) new ReportAnimator().h(topBlur).i(bottomBlur)).build();
		arrowScroller.b((Object) background);

		b_2 arrowDown = content.b("arrow_down");
		arrowScroller.setLineActor(arrowDown);
		arrowDown.a(e.a((Lifecycle) background));

		b_2 arrowUp = content.b("arrow_up");
		arrowScroller.setArrowActor(arrowUp);
		arrowUp.a(e.b((Lifecycle) background));

		r.a(0f, arrowDown, arrowUp);

		hideActor("btn_share");
	}

	/**
	 * Must clear before adding, since reportContainer and background keep the labels from the
	 * previous report otherwise.
	 */
	@Override public final void accept(LoadingState re) {

		reportLines.clear();
		reportContainer.clear();

		setText("case_report_text", L10n.get("base", "mg.casereport.hud.case-report-text") + " " + re.name);

		background.clear();

		addMarkerLines(re.pending);

		addBulletLines(re.results);

		b_2 simpleReport = content.b("simple_report");
		background.a(simpleReport);
	}

	/**
	 * For each map, the marker key is the first key with a positive StatType.MARKER value, or any
	 * key when the map has exactly one entry; a map {"x": "v"} uses "x" at once. With no match, a
	 * toast lists the keys and the first entry's key is used, so every map must be non-empty.
	 */
	private void addMarkerLines(ArrayList<HashMap<String, String>> markerLines) {
		String value;
		j text = (j) content.b("case_report_text");
		j infoLabel;
		for (HashMap<String, String> line : markerLines) {

			String marker = null;

			for (String key : line.keySet()) {
				if (StatType.MARKER.getValue(key) > 0 || line.size() == 1) {
					marker = key;
					break;
				}
			}
			if (marker == null) {

				Toast2.show("Missing markers: " + ArrayUtils.toDisplayString((Object) line.keySet()));
				marker = line.entrySet().iterator().next().getKey();
			}

			if (marker != null) {
				value = line.get(marker);
				infoLabel = new j("", text.a_);
				infoLabel.a(true);
				infoLabel.e(reportContainer.u_2);
				infoLabel.a(value);
				infoLabel.a(text.B);
				infoLabel.f(infoLabel.v().c + r.d(50f));
				reportContainer.h(infoLabel);
			}
		}
	}

	/**
	 * Unlike addMarkerLines, a line without any marker key is skipped silently, and when several
	 * keys match, the last one in HashMap iteration order is used. Each value is shown with a
	 * bullet prefix.
	 */
	private void addBulletLines(ArrayList<HashMap<String, String>> bulletLines) {
		String value;
		statisticsText.a(true);
		statisticsText.e(reportContainer.u_2);
		statisticsText.f(statisticsText.v().c + r.d(120f));
		reportContainer.h(statisticsText);
		b_2 infoLabel;
		j text = (j) content.b("case_report_text");
		for (HashMap<String, String> line : bulletLines) {

			String marker = null;

			for (String key : line.keySet()) {
				if (StatType.MARKER.getValue(key) > 0) {
					marker = key;
				}
			}
			if (marker == null) {
				continue;
			} else {
				value = "\u2022 " + line.get(marker);
				infoLabel = ActorBuilder.addLabel(null, FontType.a_old_typer_nr_m, "").build();
				((j) infoLabel).a(true);
				((j) infoLabel).a(text.B);
				((j) infoLabel).e(reportContainer.u_2);
				((j) infoLabel).a(value);
				((j) infoLabel).f(((j) infoLabel).v().c + r.d(50f));
				reportContainer.h(infoLabel);
			}
		}
	}

	/**
	 * Recycling runs the same clearing as start.
	 */
	@Override public final void reset() {
		start();
	}

	@Override public final void start() {
		background.clear();
		reportContainer.clear();
		reportLines.clear();
	}
}
