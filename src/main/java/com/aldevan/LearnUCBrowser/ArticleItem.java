/*
 * Immutable article record: the title and subtitle fill a menu row, and the content is handed on
 * as the article's HTML when the row is tapped.
 */
package com.aldevan.LearnUCBrowser;

public class ArticleItem {
  private final String title;
  private final String subtitle;
  private final String content;

  public ArticleItem(String title, String subtitle, String content) {
    this.title = title;
    this.subtitle = subtitle;
    this.content = content;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getContent() {
    return content;
  }
}
