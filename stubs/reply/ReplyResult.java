// Stand-in for the Flutter embedding's method result: every reply a channel hands out is one.
package reply;

public interface ReplyResult extends methodchannel.Result, Q3.s_2 {
}
