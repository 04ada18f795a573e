/* Article page script: talks to the app through window.bridge (ArticleMessageHandler). */
(function () {
  function post(message) {
    if (window.bridge) { window.bridge.postMessage(JSON.stringify(message)); }
  }
  var pending = {};
  var nextActionId = 1;

  /* Asks the app for a native action; onResult gets the answer's htmlString (or null). */
  window.performNativeAction = function (actionType, request, onResult) {
    var actionId = actionType + '-' + (nextActionId++);
    pending[actionId] = onResult;
    post({ type: 'performNativeAction', actionId: actionId, actionType: actionType, request: request || {} });
  };

  /* Called by the app (PerformNativeActionCoroutine) with the action's id and {htmlString}. */
  window.handleActionResponse = function (actionId, response) {
    var onResult = pending[actionId];
    delete pending[actionId];
    if (onResult) { onResult(response ? response.htmlString : null); }
  };

  window.stopAllPlayers = function () {
    var players = document.querySelectorAll('video, audio');
    for (var i = 0; i < players.length; i++) { players[i].pause(); }
  };

  window.translate = function (key, onResult) {
    window.performNativeAction('translate', { translateKey: key }, onResult);
  };

  function renderPoll(formId, showQuestions) {
    var box = document.getElementById('poll-' + formId);
    if (!box) { return; }
    var request = { formId: formId };
    if (showQuestions !== undefined) { request.showQuestions = showQuestions; }
    window.performNativeAction('pollHtml', request, function (html) { if (html !== null) { box.innerHTML = html; } });
  }

  /* The results' button back to the form (PollInsert2, when the poll may be answered again). */
  window.showQuestionsForPoll = function (formId) { renderPoll(formId, true); };

  /* The poll form's onsubmit (PollInsert): sends the checked answer, then shows the results. */
  window.submitPoll = function (formId) {
    var form = event && event.target;
    var checked = form ? form.querySelector('input[type=radio]:checked') : null;
    if (event) { event.preventDefault(); }
    if (!checked) { return false; }
    window.performNativeAction('submitPoll', { formId: formId, answerId: parseInt(checked.value, 10) }, function () {
      renderPoll(formId, false);
    });
    return false;
  };

  document.addEventListener('click', function (e) {
    var el = e.target;
    while (el && el !== document) {
      var mediaId = el.getAttribute && el.getAttribute('data-media-item-id');
      if (mediaId) { e.preventDefault(); post({ type: 'mediaItemClicked', mediaItemId: mediaId }); return; }
      if (el.tagName === 'IMG' && el.getAttribute('data-link')) {
        e.preventDefault(); post({ type: 'openImageUrl', link: el.getAttribute('data-link') }); return;
      }
      el = el.parentNode;
    }
  });

  document.addEventListener('DOMContentLoaded', function () {
    var related = document.getElementById('related-articles');
    if (related) {
      window.performNativeAction('relatedArticles', {}, function (html) { if (html) { related.innerHTML = html; } });
    }
    var polls = document.querySelectorAll('[id^="poll-"]');
    for (var i = 0; i < polls.length; i++) { renderPoll(parseInt(polls[i].id.substring(5), 10)); }
  });
})();
