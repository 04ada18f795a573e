package com.linkedin.android.spyglass.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import app.mentions2.MentionEditable;
import app.mentions2.MentionSpan;

import com.linkedin.android.spyglass.mentions.MentionSpanConfig;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * An EditText whose text is a MentionEditable: while the user types, the tokenizer finds the query around
 * the cursor and the query token receiver gets it.
 */
public class MentionsEditText extends EditText {
    private zf.a_2 tokenizer;
    private ag.a_2 queryTokenReceiver;
    private MentionSpanConfig mentionSpanConfig;

    public MentionsEditText(Context context) {
        super(context);
        init();
    }

    public MentionsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setEditableFactory(new Editable.Factory() {
            @Override
            public Editable newEditable(CharSequence source) {
                return new MentionEditable(source);
            }
        });
        setText(getText());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendQuery();
            }
        });
    }

    public void setTokenizer(zf.a_2 tokenizer) {
        this.tokenizer = tokenizer;
    }

    public void setQueryTokenReceiver(ag.a_2 queryTokenReceiver) {
        this.queryTokenReceiver = queryTokenReceiver;
    }

    public void setMentionSpanConfig(MentionSpanConfig mentionSpanConfig) {
        this.mentionSpanConfig = mentionSpanConfig;
    }

    public MentionSpanConfig getMentionSpanConfig() {
        return mentionSpanConfig;
    }

    /** The query around the cursor, or null when there is none. */
    public yf.a_2 getQueryTokenIfValid() {
        Editable text = getText();
        int cursor = getSelectionStart();
        if (tokenizer == null || text == null || cursor < 0) {
            return null;
        }
        int start = tokenizer.findTokenStart(text, cursor);
        int end = tokenizer.findTokenEnd(text, cursor);
        if (!tokenizer.isValidMention(text, start, end)) {
            return null;
        }
        // A query that runs into a mention already made is no query.
        if (text.getSpans(start, end, MentionSpan.class).length > 0) {
            return null;
        }
        String token = text.subSequence(start, end).toString();
        char first = token.charAt(0);
        return new yf.a_2(token, tokenizer.isExplicitChar(first) ? first : '\u0000');
    }

    private void sendQuery() {
        yf.a_2 queryToken = getQueryTokenIfValid();
        if (queryToken != null && queryTokenReceiver != null) {
            queryTokenReceiver.a(queryToken);
        }
    }

    /**
     * Replaces the query around the cursor (or inserts at the cursor when there is none) with the
     * mention's full label, spanned as a mention, and puts the cursor after it.
     */
    public void insertMention(app.mentions2.MentionCallbacks mention) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int cursor = Math.max(getSelectionStart(), 0);
        int start = cursor;
        int end = cursor;
        if (tokenizer != null) {
            int tokenStart = tokenizer.findTokenStart(text, cursor);
            int tokenEnd = tokenizer.findTokenEnd(text, cursor);
            if (tokenizer.isValidMention(text, tokenStart, tokenEnd)) {
                start = tokenStart;
                end = tokenEnd;
            }
        }
        String label = mention.getMentionLabel(app.mentions2.MentionCallbacks.MentionDisplayMode.FULL);
        text.replace(start, end, label);
        MentionSpan span = mentionSpanConfig != null ? new MentionSpan(mention, mentionSpanConfig) : new MentionSpan(mention);
        text.setSpan(span, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + label.length());
    }

    /** Deselects every selected mention. */
    public void b() {
        Editable text = getText();
        if (text == null) {
            return;
        }
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            if (span.highlighted) {
                span.highlighted = false;
                e(span);
            }
        }
    }

    /** Sets the span again at its place so that it is drawn in its current state. */
    public void e(MentionSpan span) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        if (start >= 0 && end > start && end <= text.length()) {
            text.removeSpan(span);
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
