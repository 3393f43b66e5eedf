// Stand-in for DanmakuFlameMaster's IDanmakuView: the view type the live pages hand to their danmaku manager.
package master.flame.danmaku.controller;

public interface IDanmakuView {
}
