/* Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), not served by any registry here: only the members this app calls. */
package com.app.hubert.guide.model;

/** Extra options for a highlight; the app passes none. */
public class HighlightOptions {
}
