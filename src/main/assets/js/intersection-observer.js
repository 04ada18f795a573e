/* IntersectionObserver is built into the WebView; this file only keeps the page's script list whole. */
