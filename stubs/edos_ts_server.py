#!/usr/bin/env python3
"""Stand-in for the real-time time-series service that EdosUtil calls over REST.

Written from EdosUtil's calls alone; it keeps what is written in memory and computes every answer
from it. Samples are JSON objects {ts in ms, status, and one of doubleValue, booleanValue,
longValue, stringValue}. Start: python3 stubs/edos_ts_server.py [port], on 127.0.0.1:8011.
"""
import bisect
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

latest = {}   # tag -> latest sample
history = {}  # tag -> samples in time order


def in_force(tag, ts):
    """The last sample of the tag at or before ts, or None."""
    samples = history.get(tag, [])
    i = bisect.bisect_right([s["ts"] for s in samples], ts)
    return samples[i - 1] if i else None


def number(sample):
    for key in ("doubleValue", "longValue", "booleanValue"):
        if key in sample:
            return float(sample[key])
    return None


def stat(samples, start, end, interval):
    """{avg, max, min} for each window holding samples; avg is stamped with the window's start."""
    step = interval * 1000 if interval else end - start + 1
    windows = {}
    for s in samples:
        if number(s) is not None:
            windows.setdefault(start + (s["ts"] - start) // step * step, []).append(s)
    result = []
    for begin in sorted(windows):
        values = windows[begin]
        top = max(values, key=number)
        low = min(values, key=number)
        result.append({
            "avg": {"ts": begin, "doubleValue": sum(map(number, values)) / len(values)},
            "max": {"ts": top["ts"], "doubleValue": number(top)},
            "min": {"ts": low["ts"], "doubleValue": number(low)},
        })
    return result


class Handler(BaseHTTPRequestHandler):

    def answer(self, body, code=200):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"null")
        path = urlparse(self.path).path
        if path not in ("/ts/latest", "/ts/latest/batch", "/ts/history", "/ts/history/batch"):
            return self.answer({"error": "not found"}, 404)
        for item in body if path.endswith("/batch") else [body]:
            tag, sample = item["tagName"], item["tsData"]
            if path.startswith("/ts/latest"):
                latest[tag] = sample
            else:
                samples = history.setdefault(tag, [])
                samples.insert(bisect.bisect_right([s["ts"] for s in samples], sample["ts"]), sample)
        self.answer({"count": len(body) if path.endswith("/batch") else 1})

    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        tag, start, end = q.get("tagName"), int(q.get("startTs", 0)), int(q.get("endTs", 0))
        interval = int(q["interval"]) if q.get("interval") else None
        if url.path == "/ts/latest":
            keys = q.get("keys", "").split(",")
            return self.answer({k: latest[k] for k in keys if k in latest})
        if url.path == "/ts/history/section":
            samples = {t: in_force(t, int(q["ts"])) for t in q.get("tagNames", "").split(",")}
            return self.answer({t: s for t, s in samples.items() if s})
        raw = [s for s in history.get(tag, []) if start <= s["ts"] <= end]
        if url.path == "/ts/history/raw" or (url.path == "/ts/history/snap" and not interval):
            return self.answer(raw)
        if url.path == "/ts/history/snap":
            snaps = []
            for ts in range(start, end + 1, interval * 1000):
                sample = in_force(tag, ts)
                if sample:
                    snaps.append(dict(sample, ts=ts))
            return self.answer(snaps)
        if url.path == "/ts/history/stat":
            return self.answer(stat(raw, start, end, interval))
        self.answer({"error": "not found"}, 404)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8011
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
