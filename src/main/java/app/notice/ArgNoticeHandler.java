/*
 * Filters notices for a subclass hook. setConfig calls onMatched for every notice when id is null.
 * Otherwise it calls onMatched only when the notice's id is the same String instance, or, when
 * argIndex is zero or more, when matchesArgAt accepts that argument.
 */
package app.notice;

public class ArgNoticeHandler extends NoticeSubscriber {
    private String id;
    private int argIndex = -1;
    private Object expectedArg;
    private int comparison;

    public ArgNoticeHandler(Class<?> dispatcher, String id) {
        super(dispatcher);
        this.id = id;
        argIndex = -1;
    }

    public ArgNoticeHandler(Class<?> dispatcher) {
        this(dispatcher, null);
    }

    @Override
    public final void setConfig(Notice notice) {
        // The constructors leave argIndex at -1, so only the identity check on the id runs here.
        if (id == null || (argIndex >= 0
                ? notice.matchesArgAt(
                id,
                expectedArg,
                comparison,
                argIndex)
                : notice.matchesId(id))) {
            onMatched(notice);
        }
    }

    public void onMatched(Notice notice) {

    }
}
